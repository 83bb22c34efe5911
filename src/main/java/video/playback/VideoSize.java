/*
 * An immutable value of width, height and frame rate, with equality over all three fields, a hash
 * built from the same fields, and a readable text form.
 */
package video.playback;

public final class VideoSize {
   private final int frameRate;
   private final int height;
   private final int width;

   public VideoSize(int width, int height, int frameRate) {
      this.width = width;
      this.height = height;
      this.frameRate = frameRate;
      boolean valid;
      // Zero passes this check, so only a negative width or height is rejected; frameRate may take
      // any value, negatives included.
      if (width >= 0 && height >= 0) {
         valid = true;
      } else {
         valid = false;
      }

      if (!valid) {
         // The fields are already set when this throws, but the object is never returned to the
         // caller.
         throw new IllegalStateException("Width and height must be positive".toString());
      }
   }

   public final int getHeight() {
      return this.height;
   }

   public final int getFrameRate() {
      return this.frameRate;
   }

   public final int getWidth() {
      return this.width;
   }

   public boolean equals(Object other) {
      boolean result;
      // The same reference is equal at once; otherwise the other object must be a VideoSize with
      // the same width, height and frame rate.
      if (this == other) {
         result = true;
      } else if (other instanceof VideoSize && this.width == ((VideoSize)other).width && this.height == ((VideoSize)other).height && this.frameRate == ((VideoSize)other).frameRate) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      // For 1920, 1080 and 30: 1920*31 = 59520, plus 1080 = 60600, times 31 = 1878600, plus 30 =
      // 1878630. Equal sizes always give equal hashes.
      return (this.width * 31 + this.height) * 31 + this.frameRate;
   }

   public String toString() {
      // For example, 1920, 1080 and 30 give 1920 x 1080 @ 30 FPS.
      return this.width + " x " + this.height + " @ " + this.frameRate + " FPS";
   }
}
