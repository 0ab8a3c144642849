// Stand-in for the IDE's OpenTools API: the menu groups that the Browser shows.
package com.borland.jbuilder;

import com.borland.primetime.actions.ActionGroup;

public class JBuilderMenu {
  public static final ActionGroup GROUP_Tools = new ActionGroup("Tools", 'T', false);
  public static final ActionGroup GROUP_FileNew = new ActionGroup("New", 'N', true);
}
