package data.bytes;

import m3.j_2;

import s2.v_2;

/**
 * Wraps a byte array as a resource whose reported size is the array length.
 */
public class ByteArrayResource implements v_2<byte[]> {
   private final byte[] data;

   public ByteArrayResource(byte[] bytes) {
      this.data = j_2.d(bytes);
   }

   @Override
   public byte[] get() {
      return this.data;
   }

   /**
    * Intentionally does nothing: a plain array holds nothing to release.
    */
   @Override
   public void b() {
   }

   @Override
   public int c() {
      return this.data.length;
   }

   @Override
   public Class<byte[]> d() {
      return byte[].class;
   }
}
