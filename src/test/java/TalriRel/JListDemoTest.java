/*
 * Runs JListDemo.main, finds its visible "Sizing Samples" frame among all frames, and checks the
 * list holds the five entries "0" to "4" and keeps two non-adjacent selected indices.
 */
package TalriRel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

import org.junit.Test;

public class JListDemoTest {
    @Test
    public void mainShowsFiveEntriesWithSeparateSelections() {
        JListDemo.main(new String[0]);
        JFrame frame = null;
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            // If no frame matches, frame stays null and the lookup below fails with a
            // NullPointerException.
            if (frames[i].isVisible() && "Sizing Samples".equals(frames[i].getTitle())) {
                frame = (JFrame) frames[i];
            }
        }
        // Relies on the scroll pane being the content pane's first child, with the list as its
        // viewport view.
        JList list = (JList) ((JScrollPane) frame.getContentPane().getComponent(0)).getViewport().getView();
        assertEquals(5, list.getModel().getSize());
        assertEquals("0", list.getModel().getElementAt(0));
        assertEquals("4", list.getModel().getElementAt(4));

        // Indices 1 and 3 both survive only if the list allows a selection of several separate
        // intervals.
        list.setSelectedIndices(new int[] { 1, 3 });
        assertArrayEquals(new int[] { 1, 3 }, list.getSelectedIndices());
        frame.dispose();
    }
}
