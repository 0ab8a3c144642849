// Stand-in for the IDE's OpenTools API: the node class registered for a file extension.
package com.borland.primetime.node;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

public class FileType {
  private static final Map<String, FileType> fileTypes = new HashMap<>();
  private final Class<?> nodeClass;

  public FileType(String description, Class<?> nodeClass, Class<?> openToolClass, Icon icon) {
    this.nodeClass = nodeClass;
  }

  public static void registerFileType(String extension, FileType fileType) {
    fileTypes.put(extension, fileType);
  }

  /** The node class registered for the file name's extension; TextFileNode where none is. */
  static Class<?> getNodeClass(String fileName) {
    int dot = fileName.lastIndexOf('.');
    FileType fileType = dot < 0 ? null : fileTypes.get(fileName.substring(dot + 1));
    return fileType == null ? TextFileNode.class : fileType.nodeClass;
  }
}
