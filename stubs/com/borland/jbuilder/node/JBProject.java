// Stand-in for the IDE's OpenTools API: a project on a folder, with its source folders.
package com.borland.jbuilder.node;

import com.borland.primetime.node.Project;
import com.borland.primetime.vfs.Url;

public class JBProject extends Project {
  private final Url projectPath;
  private final PathSet paths;

  public JBProject(Url projectPath, Url... sourcePath) {
    super(projectPath.getFileObject().getName());
    this.projectPath = projectPath;
    this.paths = new PathSet(sourcePath);
  }

  public PathSet getPaths() {
    return paths;
  }

  public Url getProjectPath() {
    return projectPath;
  }

  public static class PathSet {
    private final Url[] sourcePath;

    PathSet(Url[] sourcePath) {
      this.sourcePath = sourcePath;
    }

    public Url[] getSourcePath() {
      return sourcePath;
    }
  }
}
