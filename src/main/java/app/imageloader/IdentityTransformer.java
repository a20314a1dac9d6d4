/*
 * Transformer that returns the very result object it receives, unchanged.
 */
package app.imageloader;

final class IdentityTransformer implements ImageLoader.ImageTransformer {
   @Override
   public ImageResult transform(ImageResult result) {
      return result;
   }
}
