/*
 * Shows a frame holding a tree of sample music nodes and two buttons that share one action
 * listener. Change Path replaces the root's children with new nodes and reloads the model so the
 * tree redraws them. Refresh reinstalls the look-and-feel UI delegates on the tree without
 * touching its data. The constructor builds and shows the frame, so main only creates it.
 */
package TalriRel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class TestTreeUpdate extends JFrame implements ActionListener {
   /**
    * Shared between the constructor and actionPerformed, which edits top and reloads treeModel.
    */
   JTree                 tree       = null;
   DefaultTreeModel      treeModel  = null;
   DefaultMutableTreeNode top = new DefaultMutableTreeNode("Music");
   JScrollPane           sp;
   JPanel                bottom     = new JPanel();
   JButton               refresh;
   JButton               changePath;

   public TestTreeUpdate() {

      getContentPane().setLayout(new BorderLayout());

      DefaultMutableTreeNode beethoven,concertos;
      top.add(beethoven = new DefaultMutableTreeNode("Beethoven"));
      beethoven.add(concertos = new DefaultMutableTreeNode("Concertos"));
      concertos.add(new DefaultMutableTreeNode("No. 1 - C Major"));
      concertos.add(new DefaultMutableTreeNode("No. 2 - B-Flat Major"));

      // The model is kept in treeModel so that Change Path can tell the tree its nodes changed.
      tree      = new JTree(treeModel = new DefaultTreeModel(top));
      tree.setBackground(Color.lightGray);
      sp        = new JScrollPane(tree);

      // Anonymous subclass fixes the width at 100 while keeping the default height, so both
      // buttons come out the same size.
      changePath = new JButton("Change Path") {
         public Dimension getPreferredSize() {
            return new Dimension(100, super.getPreferredSize().height);
         }
      };
      changePath.addActionListener(this);
      // The action command is what lets the single listener tell the two buttons apart.
      changePath.setActionCommand("changePath");

      refresh   = new JButton("Refresh") {
         public Dimension getPreferredSize() {
            return new Dimension(100, super.getPreferredSize().height);
         }
      };
      refresh.addActionListener(this);
      refresh.setActionCommand("refresh");

      bottom.setLayout(new FlowLayout(FlowLayout.CENTER));
      bottom.add(changePath);
      bottom.add(refresh);
      getContentPane().add("Center", sp);
      getContentPane().add("South", bottom);
      setSize(300, 300);

      show();
   }

   public void actionPerformed(ActionEvent e) {
      String command = e.getActionCommand();

      if (command.equals("changePath")) {
         // clear the previous children of the root
         top.removeAllChildren();
         DefaultMutableTreeNode mozart;
         top.add(mozart = new DefaultMutableTreeNode("Mozart"));
         mozart.add(new DefaultMutableTreeNode("Concertos"));
         // Changing nodes directly fires no model events; without reload the tree keeps showing
         // the old Beethoven nodes.
         treeModel.reload();

      }
      else if (command.equals("refresh")) {
         // Reapplies the current look and feel to the tree and its children; the node data is
         // unchanged.
         SwingUtilities.updateComponentTreeUI(tree);
      }
   }

   /**
    * Main method.
    */
   public static void main(String[] argv) {
      new TestTreeUpdate();
   }

}
