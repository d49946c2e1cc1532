/*
 * Applies a fixed, non-empty sequence of transformations one after another and presents them as
 * one Transformation. transform passes each result into the next transformation and recycles
 * intermediate resources along the way. updateDiskCacheKey feeds every transformation's key into
 * the same digest in iteration order, so the same transformations in a different order write
 * different bytes. equals and hashCode delegate to the stored collection, so chains compare by
 * their members.
 */
package com.bumptech.glide.load;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class b_2<T> implements Transformation<T> {
   /**
    * Kept as given, not copied: the varargs constructor wraps the caller's array with
    * Arrays.asList, so later writes to that array show through.
    */
   private final Collection<? extends Transformation<T>> c;

   @SafeVarargs
   public b_2(@NonNull Transformation<T>... transformations) {
      // An empty chain is rejected, so transform(...) always calls at least one transformation.
      if (transformations.length == 0) {
         throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
      } else {
         this.c = Arrays.asList(transformations);
      }
   }

   /**
    * The collection is kept by reference; a null collection fails at isEmpty with a
    * NullPointerException.
    */
   public b_2(@NonNull Collection<? extends Transformation<T>> transformations) {
      if (transformations.isEmpty()) {
         throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
      } else {
         this.c = transformations;
      }
   }

   @NonNull
   @Override
   public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
      Resource<T> previous = resource;
      Iterator iterator = this.c.iterator();

      // Example with chain A, B on input r: A yields a, and r is the input so it is kept; B yields
      // b, and a is neither r nor b so a is recycled; b is returned.
      while (iterator.hasNext()) {
         Transformation<T> transformation = (Transformation)iterator.next();
         Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
         // Recycle intermediate results that are neither the input nor the new output
         if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
            previous.recycle();
         }

         previous = transformed;
      }

      // This may be the original resource if every transformation handed back its input unchanged.
      return previous;
   }

   @Override
   public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
      Iterator iterator = this.c.iterator();

      while (iterator.hasNext()) {
         Transformation<T> transformation = (Transformation)iterator.next();
         transformation.updateDiskCacheKey(messageDigest);
      }

   }

   @Override
   public boolean equals(Object o) {
      if (o instanceof b_2) {
         b_2<?> other = (b_2)o;
         // Uses the collections' own equals, so two list-backed chains match only with equal
         // transformations in the same order.
         return this.c.equals(other.c);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.c.hashCode();
   }
}
