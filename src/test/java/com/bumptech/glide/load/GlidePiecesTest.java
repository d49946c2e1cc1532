/*
 * Checks two pieces against small in-test resources: a chain of string transformations and an
 * options holder, each judged by its output and by the SHA-256 key it feeds. Text logs every
 * recycle in the shared recycled list. Append feeds only its suffix to the digest, so two chains'
 * keys depend on which suffixes they hold and in what order.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class GlidePiecesTest {
    /**
     * Static and shared by every test in the class, so a test that reads it clears it first.
     */
    static final List<String> recycled = new ArrayList<>();

    static class Text implements Resource<String> {
        final String value;

        Text(String value) {
            this.value = value;
        }

        @NonNull
        public Class<String> getResourceClass() {
            return String.class;
        }

        @NonNull
        public String get() {
            return value;
        }

        public int getSize() {
            return value.length();
        }

        public void recycle() {
            recycled.add(value);
        }
    }

    static class Append implements Transformation<String> {
        final String suffix;

        Append(String suffix) {
            this.suffix = suffix;
        }

        @NonNull
        public Resource<String> transform(@NonNull Context context, @NonNull Resource<String> resource, int w, int h) {
            // Returns a new Text and leaves the input untouched, so the input is still a separate
            // resource that can be recycled.
            return new Text(resource.get() + suffix);
        }

        public void updateDiskCacheKey(@NonNull MessageDigest digest) {
            digest.update(suffix.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Runs any Key through a fresh SHA-256 digest and returns the 32-byte hash, so keys that fed
     * the same bytes in the same order give equal arrays.
     */
    private static byte[] key(Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void sdk20_chainAppliesInOrderRecyclesIntermediatesAndKeysByOrder() throws Exception {
        recycled.clear();
        b_2<String> chain = new b_2<>(new Append("-a"), new Append("-b"), new Append("-c"));
        // The context is null and the sizes are arbitrary because Append reads none of them.
        Resource<String> out = chain.transform(null, new Text("img"), 10, 10);
        assertEquals("img-a-b-c", out.get());
        // Only the two intermediates are expected here, in order; the input img and the final
        // img-a-b-c must not be recycled.
        assertEquals(Arrays.asList("img-a", "img-a-b"), recycled);
        // The varargs and list constructors must give the same key, while the reversed chain on
        // the next line feeds -c-b-a instead of -a-b-c and must not.
        assertArrayEquals(key(chain), key(new b_2<>(Arrays.asList(new Append("-a"), new Append("-b"), new Append("-c")))));
        assertNotEquals(Arrays.toString(key(chain)), Arrays.toString(key(new b_2<>(new Append("-c"), new Append("-b"), new Append("-a")))));
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyChainRejected() {
        new b_2<String>(Collections.<Transformation<String>>emptyList());
    }

    @Test
    public void sdk21_optionsHoldValuesWithDefaultsAsKey() throws Exception {
        // Feeds the option's key bytes, then the value's low byte, so 50 and 60 give different
        // digests.
        Option.CacheKeyUpdater<Integer> updater = (keyBytes, value, digest) -> {
            digest.update(keyBytes);
            digest.update(value.byteValue());
        };
        Option<Integer> quality = Option.disk("quality", 90, updater);
        Option<String> tag = Option.memory("tag");
        c_2 options = new c_2();
        assertEquals(Integer.valueOf(90), options.c(quality));
        options.e(quality, 50).e(tag, "x");
        assertEquals(Integer.valueOf(50), options.c(quality));
        c_2 merged = new c_2().e(quality, 70);
        merged.d(options);
        // After the merge, merged's 70 is expected to give way to 50 and the tag to be carried
        // over, so the holders compare equal and hash alike.
        assertEquals(options, merged);
        assertArrayEquals(key(options), key(merged));
        assertNotEquals(Arrays.toString(key(options)), Arrays.toString(key(new c_2().e(quality, 60))));
    }
}
