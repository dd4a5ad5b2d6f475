package gif;

/**
 * A decoded GIF: state.frameLoader.decoder holds the decoder with the raw data.
 */
public class GifDrawable {
    public State state;

    public static class State {
        public FrameLoader frameLoader;
    }

    public static class FrameLoader {
        public Object decoder;
    }
}
