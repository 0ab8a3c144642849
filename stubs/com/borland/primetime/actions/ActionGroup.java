// Stand-in for the IDE's OpenTools API: a group of menu actions, shown in a menu by addTo.
package com.borland.primetime.actions;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenu;

public class ActionGroup {
  private final String name;
  private final char mnemonic;
  private final boolean popup;
  private final List<Object> items = new ArrayList<>();

  public ActionGroup() {
    this(null, '\0', false);
  }

  public ActionGroup(String name, char mnemonic, boolean popup) {
    this(name, mnemonic, null, null, popup);
  }

  public ActionGroup(String name, char mnemonic, String description, Icon icon, boolean popup) {
    this.name = name;
    this.mnemonic = mnemonic;
    this.popup = popup;
  }

  public void add(Action action) {
    items.add(action);
  }

  public void add(ActionGroup group) {
    items.add(group);
  }

  /** Adds the group's entries to the menu: a popup group as a submenu, another group in line. */
  public void addTo(JMenu menu) {
    JMenu target = menu;
    if (popup) {
      target = new JMenu(name);
      target.setMnemonic(mnemonic);
      menu.add(target);
    }
    for (Object item : items) {
      if (item instanceof ActionGroup) {
        ((ActionGroup) item).addTo(target);
      } else {
        target.add((Action) item);
      }
    }
  }
}
