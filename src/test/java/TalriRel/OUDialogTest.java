/*
 * Builds an OUDialog with no owner over two "CN,OU,IssuerCN" entries and finds its combo box and
 * buttons by walking the component tree. It checks how an entry is displayed, that OK stores the
 * raw entry of the current selection in the static strSelectedOption, and that Cancel and a window
 * close both store "".
 */
package TalriRel;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.Test;

public class OUDialogTest {
    @Test
    public void okAndCancelLeaveTheChosenEntry() {
        String[] entries = { "Alice,Signing,Root CA", "Bob,Legal,Other CA" };
        OUDialog dialog = new OUDialog(null, entries);
        JComboBox combo = (JComboBox) find(dialog, JComboBox.class).get(0);
        // The combo's own arrow button comes first; OK and Cancel are the last two.
        List buttons = find(dialog, JButton.class);
        JButton ok = (JButton) buttons.get(buttons.size() - 2);
        JButton cancel = (JButton) buttons.get(buttons.size() - 1);
        assertEquals("OK", ok.getText());
        assertEquals("Cancel", cancel.getText());
        // The display reorders the three fields: "Alice,Signing,Root CA" becomes "Alice ( Issuer =
        // Root CA & OU = Signing )".
        assertEquals("Alice ( Issuer = Root CA & OU = Signing )", combo.getItemAt(0));

        // No selection was made yet, so this checks that the first entry is selected by default.
        ok.doClick();
        assertEquals(entries[0], OUDialog.strSelectedOption);
        combo.setSelectedIndex(1);
        ok.doClick();
        assertEquals(entries[1], OUDialog.strSelectedOption);
        cancel.doClick();
        assertEquals("", OUDialog.strSelectedOption);
        // A changed selection, then the window's close button: nothing is chosen.
        combo.setSelectedIndex(0);
        // The closing event is sent straight to the dialog, as a click on its close button would
        // do.
        dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        assertEquals("", OUDialog.strSelectedOption);
        dialog.dispose();
    }

    /**
     * Depth-first, with each component listed before its own children, so buttons come back in
     * tree order and the combo's arrow button comes before OK and Cancel.
     */
    private static List find(Container c, Class type) {
        List found = new ArrayList();
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) {
                found.add(children[i]);
            }
            // Every Swing component is a Container, so the search also looks inside the combo box
            // and finds its arrow button.
            if (children[i] instanceof Container) {
                found.addAll(find((Container) children[i], type));
            }
        }
        return found;
    }
}
