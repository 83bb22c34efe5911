/*
 * Exposes a held byte array as a Glide resource whose size is the array length in bytes.
 */
package data.bytes;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
   private final byte[] data;

   public ByteArrayResource(byte[] bytes) {
      // A null array is rejected here, so get and getSize can rely on a non-null array.
      this.data = Preconditions.checkNotNull(bytes);
   }

   @Override
   public byte[] get() {
      return this.data;
   }

   @Override
   public void recycle() {
   }

   @Override
   public int getSize() {
      return this.data.length;
   }

   @Override
   public Class<byte[]> getResourceClass() {
      return byte[].class;
   }
}
