/*
 * Checks that TestTreeUpdate's tree shows "Beethoven" at row 1 and, after changePath and then
 * refresh are clicked in that order, shows "Mozart" at row 1.
 */
package TalriRel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TestTreeUpdateTest {
    @Test
    public void changePathThenRefreshShowsMozart() {
        TestTreeUpdate frame = new TestTreeUpdate();
        assertEquals("Beethoven", frame.tree.getPathForRow(1).getLastPathComponent().toString());

        frame.changePath.doClick();
        frame.refresh.doClick();
        assertEquals("Mozart", frame.tree.getPathForRow(1).getLastPathComponent().toString());
        frame.dispose();
    }
}
