// Stand-in for the IDE's OpenTools API: the name and icon of a tab in the message view.
package com.borland.primetime.ide;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

public class MessageCategory {
  final String name;
  Icon icon;
  MessageView view;
  Component component;

  public MessageCategory(String name) {
    this.name = name;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
    if (view != null) {
      SwingUtilities.invokeLater(() -> {
        int index = view.indexOfComponent(component);
        if (index >= 0) {
          view.setIconAt(index, icon);
        }
      });
    }
  }
}
