// Stand-in for an obfuscated Glide helper (e_2): o is a null check; f and g ask the header parsers
// for the image type of a buffer or a stream.
package com.bumptech.glide;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class e_2 {
    public static Object o(Object value) {
        return Preconditions.checkNotNull(value);
    }

    public static ImageHeaderParser.ImageType f(List parsers, ByteBuffer buffer) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, buffer);
    }

    public static ImageHeaderParser.ImageType g(ArrayPool arrayPool, InputStream is, List parsers) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, is, arrayPool);
    }
}
