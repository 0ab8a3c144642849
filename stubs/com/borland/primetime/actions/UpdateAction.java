// Stand-in for the IDE's OpenTools API: a menu or context action.
package com.borland.primetime.actions;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class UpdateAction extends AbstractAction {
  public UpdateAction(String name, char mnemonic, String description, Icon smallIcon, Icon largeIcon) {
    super(name, smallIcon);
    putValue(MNEMONIC_KEY, (int) mnemonic);
    putValue(SHORT_DESCRIPTION, description);
    putValue(LARGE_ICON_KEY, largeIcon);
  }
}
