// Stand-in for the IDE's OpenTools API: the IDE's icons, as blank placeholders.
package com.borland.primetime.ide;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class BrowserIcons {
  public static final Icon ICON_BLANK = blank();
  public static final Icon ICON_NEWBROWSER = blank();
  public static final Icon ICON_RUN = blank();
  public static final Icon ICON_FILETEXT = blank();

  private static Icon blank() {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }
}
