// Stand-in for the IDE's OpenTools API: the tabs at the foot of the IDE window.
package com.borland.primetime.ide;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class MessageView extends JTabbedPane {
  /** Shows the component in a tab titled with the category's name; a component shown already gets its tab selected. */
  public void addCustomTab(MessageCategory category, Component component) {
    Runnable show = () -> {
      if (indexOfComponent(component) < 0) {
        addTab(category.name, category.icon, component);
      }
      category.view = this;
      category.component = component;
      setSelectedComponent(component);
    };
    if (SwingUtilities.isEventDispatchThread()) {
      show.run();
    } else {
      try {
        SwingUtilities.invokeAndWait(show);
      } catch (InterruptedException | InvocationTargetException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
