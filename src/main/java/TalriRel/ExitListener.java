package TalriRel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Custom listener that exits the application when the user closes the window
 */
public class ExitListener extends WindowAdapter {
    /**
     * Ends the whole JVM with status 0 no matter which window is closed.
     */
    public void windowClosing(WindowEvent e) {
        System.exit(0);
    }
}
