/*
 * Checks the helper classes under Robolectric: theme colours and disabled alpha, SemanticVersion
 * order and text, FileOutputStreamWrapper writing through without closing its stream, and
 * ViewHolder's bound views.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import com.m5stack.ai_flow.R;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

  @Test
  public void colorUtils() {
    // A set-up activity supplies the theme that the attributes resolve against.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ColorStateList textColor =
        ColorUtils.getThemeColorStateList(activity, android.R.attr.textColorPrimary);
    // textColorPrimary is stateful, so its disabled state has its own colour, which
    // applyDisabledAlpha must match.
    assertTrue(textColor.isStateful());
    assertEquals(textColor.getDefaultColor(),
        ColorUtils.getThemeColor(activity, android.R.attr.textColorPrimary));
    // disabledStateSet picks the disabled entry; 0 is returned only if no state matches.
    int disabled = textColor.getColorForState(ColorUtils.disabledStateSet, 0);
    assertNotEquals(textColor.getDefaultColor(), disabled);
    assertEquals(disabled, ColorUtils.applyDisabledAlpha(activity, android.R.attr.textColorPrimary));
    // colorBackground is a plain 0xfff1f0f7; the theme's disabledAlpha 0.26 gives alpha 66.
    assertEquals(0x42f1f0f7, ColorUtils.applyDisabledAlpha(activity, android.R.attr.colorBackground));
  }

  @Test
  public void semanticVersion() {
    SemanticVersion[] versions = {
      new SemanticVersion(2, 0, 0, ""), new SemanticVersion(1, 10, 0, ""),
      new SemanticVersion(1, 9, 9, ""), new SemanticVersion(1, 9, 1, "")
    };
    // Each part is ordered as a number, so 1.10.0 sorts after 1.9.9, the reverse of text order.
    Arrays.sort(versions);
    assertEquals("[1.9.1, 1.9.9, 1.10.0, 2.0.0]", Arrays.toString(versions));
    SemanticVersion beta = new SemanticVersion(1, 9, 1, "beta");
    assertEquals("1.9.1-beta", beta.toString());
    // The beta label is left out of equality, so 1.9.1-beta equals the plain 1.9.1.
    assertEquals(versions[0], beta);
    // A blank label is dropped from the text.
    assertEquals("1.9.1", new SemanticVersion(1, 9, 1, " ").toString());
  }

  @Test
  public void fileOutputStreamWrapperWritesThroughAndLeavesTheFileOpen() throws Exception {
    File file = File.createTempFile("wrapper", ".txt");
    try (FileOutputStream stream = new FileOutputStream(file)) {
      FileOutputStreamWrapper wrapper = new FileOutputStreamWrapper(stream);
      wrapper.write('a');
      wrapper.write("bc".getBytes());
      // Offset 1 and length 2 of "xdex" write "de".
      wrapper.write("xdex".getBytes(), 1, 2);
      // Closing the wrapper must leave the stream open, which the '!' written afterwards proves;
      // the file then reads "abcde!".
      wrapper.close();
      stream.write('!');
    }
    assertEquals("abcde!", Files.readString(file.toPath()));
  }

  @Test
  public void viewHolderBindsTheFiveViews() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ViewHolder holder =
        new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_item, null));
    // The ids are listed in field order; edit_query is the app's own id and the others are
    // platform ids.
    assertEquals(List.of(android.R.id.text1, android.R.id.text2, android.R.id.icon1,
            android.R.id.icon2, R.id.edit_query),
        List.of(holder.title.getId(), holder.subtitle.getId(), holder.icon.getId(),
            holder.trailingIcon.getId(), holder.editIcon.getId()));
  }
}
