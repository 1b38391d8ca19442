#!/bin/bash
# Called by Maven (exec-maven-plugin, phase generate-sources) from the project folder.
# $1: file holding the ':'-separated AAR paths in Maven's dependency order (dependency:build-classpath).
# Unzips each AAR, puts classes.jar + libs/*.jar classes into target/classes, runs aapt v1 once
# (app res/assets first, then every AAR's res as overlay and assets) -> R.java for app + library packages and a resource APK,
# and writes Robolectric's test_config.properties.
set -euo pipefail
T=target FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aars $T/generated-sources/r
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(-S src/main/res) assets=() pkgs=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
IFS=: read -ra list < "$1" || true
for aar in "${list[@]}"; do
  d=$T/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
chmod -R u+rwX,go+rX $T/classes $T/aars   # some AAR/jar entries are stored with mode 000
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
extra=$(printf '%s\n' "${pkgs[@]}" | { grep -vx "$app" || true; } | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW "${res[@]}" "${assets[@]}" \
  ${extra:+--extra-packages "$extra"} -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$app
PROPS
