// Stand-in for the Tencent TBS reader view: the served jar cannot construct it and its renderer
// core is downloaded at run time. This plain view accepts only the type it can show, plain text,
// and shows the file at "filePath".
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TbsReaderView extends FrameLayout {
    private final ReaderCallback callback;
    private final TextView text;

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        ScrollView scroll = new ScrollView(context);
        text = new TextView(context);
        scroll.addView(text);
        addView(scroll);
    }

    public boolean preOpen(String type, boolean unused) {
        return "txt".equals(type);
    }

    public void openFile(Bundle bundle) {
        try {
            text.setText(new String(Files.readAllBytes(Paths.get(bundle.getString("filePath"))), StandardCharsets.UTF_8));
        } catch (IOException e) {
            callback.onCallBackAction(-1, bundle, e);
        }
    }

    public void onStop() {
        text.setText(null);
    }
}
