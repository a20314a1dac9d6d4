/*
 * Runnable that, when run, rethrows the stored exception wrapped in a RuntimeException, so the
 * failure surfaces on whichever thread executes it.
 */
package app.imageloader;

class ThrowingRunnable implements Runnable {
   final ImageLoader.ImageRequestAction action;
   final Exception exception;

   ThrowingRunnable(ImageLoader.ImageRequestAction action, Exception exception) {
      this.action = action;
      this.exception = exception;
   }

   @Override
   public void run() {
      throw new RuntimeException(this.exception);
   }
}
