// Stand-in for LWJGL 2's GL11 (the renderer): every call is a no-op; the few queries answer from a tiny state.
package org.lwjgl.opengl;

/**
 * Unlike LWJGL, no call here needs a current OpenGL context, so any thread may make one.
 */
public final class GL11 {
    private GL11() {}

    public static final int GL_DEPTH_TEST = 0x0B71;
    public static final int GL_LIGHTING = 0x0B50;
    public static final int GL_BLEND = 0x0BE2;
    public static final int GL_SCISSOR_TEST = 0x0C11;
    public static final int GL_SRC_ALPHA = 0x0302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
    public static final int GL_ALL_ATTRIB_BITS = 0x000FFFFF;
    public static final int GL_MATRIX_MODE = 0x0BA0;
    public static final int GL_MODELVIEW = 0x1700;

    /** The matrix mode last set, so that glGetInteger(GL_MATRIX_MODE) answers what a caller saved. */
    private static int matrixMode = GL_MODELVIEW;

    public static void glPushMatrix() {}
    public static void glPopMatrix() {}
    public static void glPushAttrib(int mask) {}
    public static void glPopAttrib() {}
    public static void glTranslatef(float x, float y, float z) {}
    public static void glTranslated(double x, double y, double z) {}
    public static void glScalef(float x, float y, float z) {}
    public static void glRotatef(float angle, float x, float y, float z) {}
    public static void glColor4f(float r, float g, float b, float a) {}
    public static void glNormal3f(float x, float y, float z) {}
    public static void glEnable(int cap) {}
    public static void glDisable(int cap) {}
    public static void glDepthMask(boolean flag) {}
    public static void glBlendFunc(int sfactor, int dfactor) {}
    public static void glScissor(int x, int y, int width, int height) {}

    public static void glMatrixMode(int mode) {
        matrixMode = mode;
    }

    /**
     * Any other query gives 0 here, not the real OpenGL state.
     */
    public static int glGetInteger(int pname) {
        return pname == GL_MATRIX_MODE ? matrixMode : 0;
    }
}
