/*
 * A do-nothing TbsReaderView callback, shared through one static instance, for readers that ignore
 * every action they report.
 */
package tool.seven.gongju.activty;

import com.tencent.smtt.sdk.TbsReaderView;

final class EmptyReaderCallback implements TbsReaderView.ReaderCallback {
    public static final EmptyReaderCallback instance = new EmptyReaderCallback();

    @Override
    public final void onCallBackAction(Integer actionType, Object args, Object result) {
    }
}
