/*
 * Checks under Robolectric that the generated R class and the packaged resources agree. Each test
 * reads one kind of resource (name, string, layout, drawable, dimension, colour, style or XML)
 * through the shared application context and its Resources.
 */
package com.belrenor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyFieldOfRNamesItsResource() throws Exception {
        // Each nested class of R is one resource type, so its simple name forms the middle of the
        // expected name, e.g. R.string.sdm_btn_cancel must resolve to
        // "com.belrenor.sdk:string/sdm_btn_cancel".
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            for (Field field : kind.getDeclaredFields()) {
                // getInt(null) reads the static id value; getResourceName maps it back, so a stale
                // or mismatched id fails here.
                assertEquals("com.belrenor.sdk:" + kind.getSimpleName() + "/" + field.getName(),
                        resources.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void stringReadsItsText() {
        assertEquals("Cancel", context.getString(R.string.sdm_btn_cancel));
    }

    @Test
    public void layoutInflates() {
        assertTrue(LayoutInflater.from(context).inflate(R.layout.sdm_confirm, null) instanceof FrameLayout);
    }

    @Test
    public void drawableLoads() {
        assertNotNull(resources.getDrawable(R.drawable.sdm_core_icon_close, context.getTheme()));
    }

    @Test
    public void dimensionAndColourRead() {
        assertEquals(44, resources.getDimensionPixelSize(R.dimen.sdm_confirm_dialog_btn_height));
        // getColor returns the packed ARGB int, so it is compared with an int literal.
        assertEquals(0x40000000, resources.getColor(R.color.sdm_color_40000000, context.getTheme()));
    }

    @Test
    public void styleThemesADialog() {
        Dialog dialog = new Dialog(context, R.style.sdm_system_dialog);
        // Styled attributes are read from the dialog's own themed context, so the false default
        // makes the test fail unless the style sets windowIsFloating.
        TypedArray values = dialog.getContext().obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating});
        assertTrue(values.getBoolean(0, false));
        values.recycle();
    }

    @Test
    public void xmlHasPathsRoot() throws Exception {
        XmlResourceParser parser = resources.getXml(R.xml.sdm_file_paths);
        // Skips the document-start event so the parser stops on the root element.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("paths", parser.getName());
    }
}
