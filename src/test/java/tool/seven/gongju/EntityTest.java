/*
 * Checks the rules of AudioRecorder, ValueSmoother, ChannelIdConfig and the entity image-name
 * getters through their public calls under Robolectric. Each test builds its own objects except
 * the smoother, whose static currentValue carries over, so that test works relative to the value
 * it finds.
 */
package tool.seven.gongju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tool.seven.gongju.camera.AudioRecorder;
import tool.seven.gongju.camera.ValueSmoother;
import tool.seven.gongju.entity.ChannelIdConfig;
import tool.seven.gongju.entity.EmotionEntity;
import tool.seven.gongju.entity.HeadImgEntity;

/** The public calls of the entity and camera packages that carry a rule. */
@RunWith(RobolectricTestRunner.class)
public class EntityTest {

    @Test
    public void recorderNeedsAFileAndDeleteRemovesIt() throws Exception {
        // A recorder with no output file must refuse to start.
        AudioRecorder recorder = new AudioRecorder();
        assertFalse(recorder.start());
        File file = File.createTempFile("voice", ".3gp");
        recorder.setOutputFile(file);
        assertTrue(recorder.start());
        assertTrue(recorder.recording);
        // delete must stop the recording, remove the file and clear outputFile.
        recorder.delete();
        assertFalse(recorder.recording);
        assertFalse(file.exists());
        assertNull(recorder.outputFile);
    }

    @Test
    public void smootherStepsAFifthOfTheGapButAtLeastAFifthOfHalf() {
        // currentValue is static and shared, so every expectation is stated relative to whatever
        // value it holds now.
        float start = ValueSmoother.currentValue;
        ValueSmoother.smoothTo(start + 10);
        // A gap of 10 moves the value by a fifth of it, 2.
        assertEquals(start + 2, ValueSmoother.currentValue, 0.001f);
        ValueSmoother.smoothTo(ValueSmoother.currentValue + 0.1f);
        // A gap of 0.1 would give a step of 0.02, but the step is at least a fifth of a half, 0.1,
        // so the value lands exactly on start + 2.1.
        assertEquals(start + 2.1f, ValueSmoother.currentValue, 0.001f);
        ValueSmoother.smoothTo(ValueSmoother.currentValue - 10);
        // A gap of -10 moves the value by -2, taking start + 2.1 down to start + 0.1.
        assertEquals(start + 0.1f, ValueSmoother.currentValue, 0.001f);
    }

    @Test
    public void channelIdIsTheIdOfThisBuildsChannel() {
        assertEquals(Integer.valueOf(8), ChannelIdConfig.getValue());
    }

    @Test
    public void imageNamesFollowTheFormatOrTheResourceId() {
        EmotionEntity emotion = new EmotionEntity();
        emotion.setUid("e1");
        // Each pair is a format and its expected name: jpeg maps to .jpg, and a null format falls
        // back to .png.
        String[][] formats = {{"gif", "e1.gif"}, {"jpg", "e1.jpg"}, {"jpeg", "e1.jpg"}, {"png", "e1.png"}, {null, "e1.png"}};
        for (String[] format : formats) {
            emotion.setFormat(format[0]);
            assertEquals(format[1], emotion.getImgName());
        }
        HeadImgEntity head = new HeadImgEntity();
        head.setResId(7);
        // With an empty imgid the name comes from the resource id, giving 7.png; once imgid is set
        // to h2, the name becomes h2.png.
        head.setImgid("");
        assertEquals("7.png", head.getImgName());
        head.setImgid("h2");
        assertEquals("h2.png", head.getImgName());
    }
}
