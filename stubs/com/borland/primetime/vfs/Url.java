// Stand-in for the IDE's OpenTools API: the location of a file.
package com.borland.primetime.vfs;

import java.io.File;
import java.nio.file.InvalidPathException;

public class Url {
  private final File file;

  public Url(File file) {
    this.file = file.toPath().toAbsolutePath().normalize().toFile();
  }

  public String getFile() {
    return file.getPath();
  }

  public File getFileObject() {
    return file;
  }

  /** Resolves the path against base; an absolute path stays as it is. */
  public static Url[] parseRelativePath(Url base, String path) throws InvalidUrlException {
    try {
      return new Url[] {new Url(base.file.toPath().resolve(path).toFile())};
    } catch (InvalidPathException e) {
      throw new InvalidUrlException(e.getMessage());
    }
  }

  public boolean equals(Object other) {
    return other instanceof Url && file.equals(((Url) other).file);
  }

  public int hashCode() {
    return file.hashCode();
  }
}
