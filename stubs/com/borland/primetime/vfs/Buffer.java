// Stand-in for the IDE's OpenTools API: the contents of a file; the stand-in has no editor, so they are the file's bytes.
package com.borland.primetime.vfs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Buffer {
  private final Url url;

  public Buffer(Url url) {
    this.url = url;
  }

  public InputStream getInputStream() throws IOException {
    return new FileInputStream(url.getFileObject());
  }
}
