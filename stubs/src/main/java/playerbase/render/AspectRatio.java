// Stand-in for the player host's playerbase.render.AspectRatio (not rebuilt here): how the picture
// fits its container (kept only, nothing is drawn).
package playerbase.render;

public enum AspectRatio {
    AspectRatio_16_9,
    AspectRatio_4_3,
    AspectRatio_MATCH_PARENT,
    AspectRatio_FILL_PARENT,
    AspectRatio_FIT_PARENT,
    AspectRatio_ORIGIN
}
