/*
 * Keeps three untyped slots and a mode, and each method casts the slots to the types it needs, so
 * a method works only on an instance whose slots were filled for it. The dedicated constructors
 * set mode 0 for row item selection, 2 for a stream image source, 3 for a file descriptor source,
 * 5 for a token with encoder and decoder, and 8 for a b_2 copy with a list; the four-argument
 * constructor takes any mode. decodeBitmap and getImageType branch on mode 1, 2 and any other
 * value, clone branches on 8, while buildToken, selectItem, create and transcode read the slots
 * whatever the mode.
 */
package app.consent;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;

import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.util.Preconditions;

import animated.AnimatedDrawable;
import components.ComponentBundle;
import components.Creator;
import components.FirstComponent;
import components.Provider;
import components.SecondComponent;
import components.SecondProvider;
import components.ThirdComponent;
import transcode.Decoder;
import transcode.ResourceTranscoder;
import callback.ItemSelectListener;
import model.ImageItem;
import util.ByteBufferInputStream;
import com.bumptech.glide.util.ByteBufferUtil;
import util.StreamSource;
import bitmap.BitmapTransformer;
import bitmap.RecyclableStream;
import load.ImageTypeParser;
import load.TranscodeOptions;
import encode.Encoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import auth.AuthToken;
import auth.TokenEntries;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

// The mode chosen by the constructor decides which role the three slots play.
public final class MultiModeHelper implements ItemSelectListener, ResourceTranscoder, Creator {
    public final int mode;
    /**
     * The slots are public and not final, so they can be replaced after construction; buildToken
     * reads first as Long, second as String and third as TokenEntries.
     */
    public Object first;
    public Object second;
    public Object third;

    public final AuthToken buildToken() {
        String missing;
        // Only the expiration timestamp in first is required: a null first throws
        // IllegalStateException with "Missing required properties: tokenExpirationTimestamp",
        // while a null second or third passes through to AuthToken.
        if ((Long) this.first == null) {
            missing = " tokenExpirationTimestamp";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new AuthToken((String) this.second, (Long) this.first, (TokenEntries) this.third);
    }

    @Override // ItemSelectListener
    public final void selectItem(int position) {
        ((Activity_Home) this.third).lockType = ((ImageItem) ((ArrayList) this.first).get(position)).vip;
        ((Activity_Home) this.third).itemTitle = ((ImageItem) ((ArrayList) this.first).get(position)).title;
        ((Activity_Home) this.third).itemType = ((ImageItem) ((ArrayList) this.first).get(position)).type;
        ((Activity_Home) this.third).unlocked = ((Activity_Home) this.third).adHelper.isUnlocked(((Activity_Home) this.third).itemTitle, ((Activity_Home) this.third).itemType);

        // Mode 0 layout: first is the item list, second the row key, third the Activity_Home. A
        // vip of 1 that the ad helper does not report as unlocked parks the row key in
        // pendingSuggest and shows a rewarded ad tagged "reward_suggest"; any other case opens the
        // slide at once with the row key.
        if(((Activity_Home) this.third).lockType ==1 &&  !((Activity_Home) this.third).unlocked){
            ((Activity_Home) this.third).pendingSuggest = (String) this.second;
            ((Activity_Home) this.third).adHelper.showRewarded(position, "reward_suggest");
        }else{
            Activity_Home.openSlide((Activity_Home) this.third, position, (String) this.second);
        }

    }

    @Override // Creator
    public final Object create() {
        // Each provider's get runs in slot order, first, second, third, before the bundle is
        // built.
        FirstComponent firstInstance = (FirstComponent) ((Provider)  this.first).get();
        SecondComponent secondInstance = ((SecondProvider) this.second).get();
        ThirdComponent thirdInstance = (ThirdComponent) ((Provider) this.third).get();
        return new ComponentBundle(firstInstance, secondInstance, thirdInstance);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (this.mode) {
            // The copy is built from a clone of first, and that constructor clones it again into
            // the copy's second, so the copy's second does not come from this.second; each list
            // entry is then cloned into the copy's own list.
            case 8:
                MultiModeHelper copy = new MultiModeHelper(((com.google.android.gms.internal.measurement.b_2) this.first).clone());
                for (com.google.android.gms.internal.measurement.b_2 entry : (List<com.google.android.gms.internal.measurement.b_2>) this.third) {
                    ((List<com.google.android.gms.internal.measurement.b_2>) copy.third).add(entry.clone());
                }
                return copy;
        }
        return super.clone();
    }

    @Override // ResourceTranscoder
    public final Resource transcode(Resource resource, TranscodeOptions options) {
        // A BitmapDrawable's bitmap is wrapped with the pool in first and handed to the transcoder
        // in second; an AnimatedDrawable goes whole to the transcoder in third; any other
        // drawable, null included, yields null.
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTranscoder) this.second).transcode(BitmapTransformer.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.first), options);
        } else if (!(drawable instanceof AnimatedDrawable)) {
            return null;
        } else {
            return ((ResourceTranscoder) this.third).transcode(resource, options);
        }
    }

    public final Bitmap decodeBitmap(BitmapFactory.Options decodeops) {
        switch (this.mode) {
            case 1:
                // The buffer is rewound before decoding so a decode after an earlier read, such as
                // getImageType, starts at position 0.
                ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) this.first);
                return BitmapFactory.decodeStream(new ByteBufferInputStream(buffer), null, decodeops);
            case 2:
                // The stream held in the rewinder's b is reset before decoding, as getImageType
                // also does before reading it.
                RecyclableStream source = (RecyclableStream) ((com.bumptech.glide.load.data.n_2) this.first).b;
                source.reset();
                return BitmapFactory.decodeStream(source, null, decodeops);
        }
        // Modes other than 1 and 2 expect in third the n_2 built by the file descriptor
        // constructor, which sets mode 3.
        return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.n_2) this.third).a().getFileDescriptor(), null, decodeops);
    }

    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (this.mode) {
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) this.first;

                // Mode 1 layout: parsers in second, buffer in first, rewound before the parsers
                // read it.
                return ImageHeaderParserUtils.getType((List) this.second, ByteBufferUtil.rewind(byteBuffer));
            case 2:
                // Mode 2 layout: parsers in third, pool in second, and the rewinder holding the
                // stream in first.
                List list = (List) this.third;

                com.bumptech.glide.load.data.n_2 rewinder = (com.bumptech.glide.load.data.n_2) this.first;
                RecyclableStream stream = (RecyclableStream) rewinder.b;
                stream.reset();
                return ImageHeaderParserUtils.getType(list, stream, (ArrayPool) this.second);
        }
        // Any other mode uses the mode 3 layout: parsers in second, pool in first, file rewinder
        // in third.
        List<ImageTypeParser> parsers = (List) this.second;

        com.bumptech.glide.load.data.n_2 fileRewinder = (com.bumptech.glide.load.data.n_2) this.third;

        ArrayPool arrayPool = (ArrayPool) this.first;
        int size = parsers.size();
        int i = 0;

        // Each parser reads through a fresh stream over the descriptor, released and followed by
        // a() after every attempt; the first type that is not UNKNOWN wins. For parsers [p1, p2]
        // where p1 gives UNKNOWN and p2 JPEG, two streams are opened and JPEG is returned; an
        // empty list returns UNKNOWN at once.
        while (i < size) {
            ImageTypeParser parser = parsers.get(i);
            RecyclableStream recyclableStream = null;
            ImageHeaderParser.ImageType type;
            try {
                recyclableStream = new RecyclableStream(new FileInputStream(fileRewinder.a().getFileDescriptor()), arrayPool);
                type = parser.getType(recyclableStream);
            } catch (Throwable e2) {
                if (recyclableStream != null) {
                    recyclableStream.release();
                }
                fileRewinder.a();
                throw e2;
            }
            recyclableStream.release();
            fileRewinder.a();
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
            i++;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public MultiModeHelper(int mode) {
        this.mode = mode;
        // Only mode 8 fills the slots, with two new b_2 values and an empty list; every other mode
        // leaves all three null.
        if (mode != 8) {
            return;
        }
        this.first = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
        this.second = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
        this.third = new ArrayList();
    }

    public MultiModeHelper(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The array pool and the parser list are checked for null before they are stored.
     */
    public MultiModeHelper(ParcelFileDescriptor parcelFileDescriptor, List list, ArrayPool arrayPool) {
        this.mode = 3;
        Preconditions.checkNotNull(arrayPool);
        this.first = arrayPool;
        Preconditions.checkNotNull(list);
        this.second = list;
        // The descriptor is wrapped in an n_2 in third, the slot the default branches of
        // decodeBitmap and getImageType read.
        this.third = new com.bumptech.glide.load.data.n_2(parcelFileDescriptor);
    }

    public MultiModeHelper(Activity_Home home, ArrayList items, String rowKey) {
        // Mode 0 layout, the one selectItem reads.
        this.mode = 0;
        this.third = home;
        this.first = items;
        this.second = rowKey;
    }

    /**
     * The token goes to second, the encoder to first and the decoder to third.
     */
    public MultiModeHelper(String token, Encoder encoder, Decoder decoder) {
        this.mode = 5;
        this.second = token;
        this.first = encoder;
        this.third = decoder;
    }

    /**
     * Mode 2 layout: pool in second, parser list in third, and first an n_2 wrapping the stream
     * with the same pool; a null pool or list throws before the later slots are stored.
     */
    public MultiModeHelper(ArrayPool arrayPool, StreamSource streamVar, List list) {
        this.mode = 2;
        Preconditions.checkNotNull(arrayPool);
        this.second = arrayPool;
        Preconditions.checkNotNull(list);
        this.third = list;
        this.first = new com.bumptech.glide.load.data.n_2(streamVar, arrayPool);
    }

    public MultiModeHelper(com.google.android.gms.internal.measurement.b_2 source) {
        // First keeps source itself while the copy's second starts as a clone of it, and third
        // starts as an empty list.
        this.mode = 8;
        this.first = source;
        this.second = source.clone();
        this.third = new ArrayList();
    }
}
