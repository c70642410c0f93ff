/*
 * Exposes a FileOutputStream as a plain OutputStream that forwards every write and flush to it but
 * ignores close, so whoever supplied the file stream keeps ownership of it and must close it.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileOutputStreamWrapper extends OutputStream {
  public final FileOutputStream fileStream;

  public FileOutputStreamWrapper(FileOutputStream fileStream) {
    this.fileStream = fileStream;
  }

  @Override
  public final void write(int oneByte) throws IOException {
    fileStream.write(oneByte);
  }

  @Override
  public final void write(byte[] bytes) throws IOException {
    fileStream.write(bytes);
  }

  @Override
  public final void write(byte[] bytes, int offset, int length) throws IOException {
    fileStream.write(bytes, offset, length);
  }

  @Override
  public final void flush() throws IOException {
    fileStream.flush();
  }

  /**
   * Because nothing is released here, no IOException can arise and none is declared.
   */
  @Override
  public final void close() {
    // Leaves the wrapped stream open.
  }
}
