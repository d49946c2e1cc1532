/*
 * Holds option-to-value pairs in an array map, answers lookups with each option's default when it
 * has no entry, and writes every entry into a disk cache key digest. e adds entries one at a time
 * and d merges another instance's entries in, so equality and hash both follow the current map
 * contents.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class c_2 implements Key {
   private final ArrayMap<Option<?>, Object> c = new CachedHashCodeArrayMap<>();

   /**
    * Casts the stored Object to the option's type parameter so update can accept it; the cast is
    * unchecked.
    */
   private static <T> void f(@NonNull Option<T> option, @NonNull Object o, @NonNull MessageDigest messageDigest) {
      option.update((T) o, messageDigest);
   }

   @Override
   public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
      // Entries go into the digest in the map's index order, one option.update call each.
      for(int i = 0; i < this.c.size(); ++i) {
         f(this.c.keyAt(i), this.c.valueAt(i), messageDigest);
      }

   }

   @Nullable
   public <T> T c(@NonNull Option<T> option) {
      // The containsKey check means a stored null is returned as null. Only an option with no
      // entry falls back to option.getDefaultValue().
      return this.c.containsKey(option) ? (T)this.c.get(option) : option.getDefaultValue();
   }

   public void d(@NonNull c_2 options) {
      // Every entry of the other instance is copied in; for an option present in both, the other's
      // value replaces this one's.
      this.c.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) options.c);
   }

   @NonNull
   public <T> c_2 e(@NonNull Option<T> option, @NonNull T value) {
      // Replaces any earlier value for the same option; returning this lets calls chain, as in
      // opts.e(a, 1).e(b, 2).
      this.c.put(option, value);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o instanceof c_2) {
         c_2 other = (c_2)o;
         return this.c.equals(other.c);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.c.hashCode();
   }

   @Override
   public String toString() {
      return "Options{values=" + this.c + '}';
   }
}
