package tool.seven.gongju;

/**
 * Ids of the views that CycleRulerActivity and TbsPrewActivity find by hand.
 */
public final class ViewIds {
    /**
     * Each constant holds the same value as its R.id counterpart.
     */
    public static final int topbar = R.id.topbar;
    public static final int bannerView = R.id.bannerView;
    public static final int container = R.id.container;
    public static final int texture_view = R.id.texture_view;
    public static final int switch_camera = R.id.switch_camera;
}
