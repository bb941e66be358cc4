/*
 * Renders a live-wallpaper scene of up to three stacked textured quads (back, middle, front) with
 * OpenGL ES 2.0, moving each one by device tilt and a sine-driven sway. The public setters are
 * synchronized on this object and only raise flags such as clearing renderReady. onDrawFrame then
 * calls applyThemes on the GL thread, which frees textures, reads the theme pairs from the
 * settings, decodes each layer image and uploads it. Two theme slots are kept, slot 0 from the
 * current theme and slot 1 from the lock theme, and selectedTheme picks which slot each frame
 * draws. onSurfaceCreated must run before any drawing, since it builds both shader programs and
 * the vertex buffer.
 */
package com.xm.live.wallpaper.pixel4d;

import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.Build;

import com.xm.live.wallpaper.pixel4d.common.ShadersNew;
import com.xm.live.wallpaper.pixel4d.objects.RenderObject;
import com.xm.live.wallpaper.pixel4d.objects.SettingsObject;
import com.xm.live.wallpaper.pixel4d.objects.ThemesListObject;
import com.xm.live.wallpaper.pixel4d.sensors.MySensorEventListener;
import com.xm.live.wallpaper.pixel4d.sensors.TiltSensor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.ThemeFileReader;

public final class Parallax4DRenderer implements GLSurfaceView.Renderer {

    private static final int textureUnit0 = GLES20.GL_TEXTURE0;
    private static final int textureUnit1 = GLES20.GL_TEXTURE1;
    /**
     * Scratch matrices shared by every layer: computeModelMatrix overwrites mModelMatrix and
     * mMVPMatrix on each call, so a layer's MVP must be uploaded before the next layer is
     * computed.
     */
    private final float[] mMVPMatrix;
    private final float[] mProjectionMatrix;
    private final float[] mViewMatrix;
    /**
     * Interleaved vertex data built in onSurfaceCreated; it is null until then, which is why the
     * draw methods guard their position calls.
     */
    private FloatBuffer vertexBuffer;
    private final Context context;
    private SettingsObject settings;
    private float[] mModelMatrix;
    private int mProgram;
    private int parallaxProgram;
    private int mPositionHandle;
    private int mTextureCoordHandle;
    private int mMVPMatrixHandle;
    private int mTextureHandle;
    private int parallaxPositionHandle;
    private int parallaxTextureCoordHandle;
    private int parallaxMVPMatrixHandle;
    private int parallaxTextureHandle;
    private int parallaxTextureFrontHandle;
    private int gyroHandle;
    private float[] pixel4DVertices;
    /**
     * GL texture names per theme slot (row 0 current theme, row 1 lock theme) and per image (0
     * back, 1 middle, 2 front); 0 means no texture, and releaseTextures resets each row to zeros.
     */
    private final int colorTextures[][];
    /**
     * Mask textures in the same layout as colorTextures, sampled only by the parallax program on
     * unit 1.
     */
    private final int maskTextures[][];
    /**
     * Per-slot scale and z offset for each layer row; these defaults hold until loadLayerTextures
     * derives them from the render object's gyro factors.
     */
    private float layerScales[][] = new float[][]{{2.28f, 1.85f, 1.3f}, {2.28f, 1.85f, 1.3f}};
    private float layerOffsets[][] = new float[][]{{-2.0f, -1.0f, 0.25f}, {-2.0f, -1.0f, 0.25f}};
    private final int bytesPerFloat = 4;
    /**
     * Each vertex holds x, y, z then s, t, so consecutive vertices are 5 floats or 20 bytes apart.
     */
    private final int vertexStride = (3 + 2) * bytesPerFloat;
    private float multiplier;
    private float swayOffset;
    private float rotationAngle;
    private float secondaryAngle = 145.0f;
    private float speedFactor;
    private TiltSensor tiltSensor = new TiltSensor();
    private float tiltX;
    private float tiltY;
    private float offsetX;
    private float offsetY;
    private float parallaxX;
    private float parallaxY;
    /**
     * Per slot; when false, updateAnimation zeroes swayOffset and returns without advancing the
     * angles.
     */
    private boolean[] zoomAnimationAllowed = new boolean[]{true, true};
    private final int texCoordOffset;
    /**
     * The layer constants serve twice: as animation types compared in computeModelMatrix and as
     * row indices into layerScales, layerOffsets and factors. Since each row has three entries,
     * layerFlat is only ever used as a type.
     */
    private final int layerFloat = 1;
    private final int layerBack = 0;
    private final int layerFront = 2;
    private final int layerFlat = 3;
    private int animationType = layerBack;
    private float parallaxStrength = 0.012f;
    /**
     * 0 means a single theme: applyThemes leaves slot 1 empty and setThemeSelection forces slot 0.
     */
    private int themeLock;
    private float sensitivity = 12.0f;
    private float xFactor = 1f;
    private float cameraDistance = 3.25f;
    private int theme;
    private int selectedTheme;
    /**
     * Per-slot gyro factors per layer row. factors feeds the shader's gyro offset, while
     * factorsZero, all zero until loadLayerTextures copies factors into it, scales the model
     * translation.
     */
    private float[][] factors = new float[][]{{0.3f, 0.15f, 0.05f}, {0.3f, 0.15f, 0.05f}};
    private float[][] factorsZero = new float[][]{{0.0f, 0.0f, 0.0f}, {0.0f, 0.0f, 0.0f}};
    private boolean mustReloadTextures;
    private ThemesListObject[] themeList = new ThemesListObject[]{null, null};
    private RenderObject[] renderObjectList = new RenderObject[]{null, null};
    private float sensorFlip = -1f;
    private OnThemesAppliedListener listener;
    private boolean changeData;
    private float frustumTop;
    private float frustumLeft;
    private float frustumBottom;
    private float frustumRight;
    private MySensorEventListener sensorEventListener;
    /**
     * Cleared by the setters and set true only at the end of applyThemes; onDrawFrame reapplies
     * the themes whenever it is false.
     */
    private boolean renderReady;

    public Parallax4DRenderer(Context context, SettingsObject settings) {
        // initialize data
        this.context = context;
        this.settings = settings;
        mMVPMatrix = new float[16];
        mProjectionMatrix = new float[16];
        mViewMatrix = new float[16];
        mModelMatrix = new float[16];
        // Two counter-clockwise triangles covering -1 to 1, matching glFrontFace(GL_CCW) so
        // back-face culling keeps them. t is 0 on the top edge (y = 1) and 1 on the bottom.
        pixel4DVertices = new float[]{
                // front
                -1.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                -1.0f, -1.0f, 0.0f, 0.0f, 1.0f,
                1.0f, 1.0f, 0.0f, 1.0f, 0.0f,

                -1.0f, -1.0f, 0.0f, 0.0f, 1.0f,
                1.0f, -1.0f, 0.0f, 1.0f, 1.0f,
                1.0f, 1.0f, 0.0f, 1.0f, 0.0f,
        };
        // Counted in floats, because FloatBuffer.position is in elements: 3 floats skip x, y and z
        // to reach s and t.
        texCoordOffset = 3;
        // Zeros until applyThemes generates real texture names.
        colorTextures = new int[][]{{0, 0, 0}, {0, 0, 0}};
        maskTextures = new int[][]{{0, 0, 0}, {0, 0, 0}};
    }


    /**
     * Returns the shader name, or 0 when glCreateShader or compilation fails; a shader that fails
     * to compile is deleted before 0 is returned.
     */
    private int compileShader(int type, String shaderCode) {
        int shaderHandle = GLES20.glCreateShader(type);

        if (shaderHandle != 0) {
            // pass in the shader source.
            GLES20.glShaderSource(shaderHandle, shaderCode);
            GLES20.glCompileShader(shaderHandle);
            // get the compilation status.
            final int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
            if (compileStatus[0] == GLES20.GL_FALSE) {
                GLES20.glDeleteShader(shaderHandle);
                shaderHandle = 0;
            }
        }

        return shaderHandle;
    }

    /**
     * Returns 0 if either shader fails to compile or the program fails to link; otherwise returns
     * the linked program name.
     */
    private int linkProgram(String vertexShaderCode, String fragmentShaderCode) {
        int vertexShaderHandle = compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);

        if (vertexShaderHandle == 0) {
            return 0;
        }

        int fragmentShaderHandle = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);

        if (fragmentShaderHandle == 0) {
            return 0;
        }
        int programHandle = GLES20.glCreateProgram();

        if (programHandle != 0) {
            // bind the vertex shader to the program.
            GLES20.glAttachShader(programHandle, vertexShaderHandle);
            // bind the fragment shader to the program.
            GLES20.glAttachShader(programHandle, fragmentShaderHandle);
            // link the two shaders together into a program.
            GLES20.glLinkProgram(programHandle);
            // get the link status.
            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0);
            // if the link failed, delete the program.
            if (linkStatus[0] != GLES20.GL_TRUE) {
                GLES20.glDeleteProgram(programHandle);
                programHandle = 0;
            }
        }

        return programHandle;
    }

    /**
     * Binds textureId on the given unit, sets linear filtering and repeat wrapping, and uploads
     * the decoded image as mip level 0. Any exception from decoding or upload is caught and
     * dropped, so the caller gets no signal and the texture may be left without image data.
     */
    private void loadTexture(int textureUnit, int textureId, byte[] bytes) {
        try {
            Bitmap bitmap = decodeBitmap(bytes);

            // in GL, we have to bind the bitmaps to textures in order to use them
            GLES20.glActiveTexture(textureUnit);

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

            // we set the default filters for minification and magnification
            // Minification filter to use when the pixel-to-texel ratio is less than or equal to 1
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                    GLES20.GL_LINEAR);
            // magnification filter to use when the pixel-to-texel ratio is greater than 1
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                    GLES20.GL_LINEAR);
            // texture wrapping mode for the s texture coordinate (x axis)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
                    GLES20.GL_REPEAT);
            // texture wrapping mode for the t texture coordinate (y axis)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
                    GLES20.GL_REPEAT);

            // load the bitmaps into memory
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);


            // finally, recycle the temporal bitmaps
            if (bitmap != null) {
                // texImage2D has already copied the pixels into GL, so the bitmap's memory can be
                // freed at once.
                bitmap.recycle();
            }
        } catch (Exception ex) {
        }
    }

    private int findAttribLocation(int program, String attribLocation) {
        return GLES20.glGetAttribLocation(program, attribLocation);
    }

    private int findUniformLocation(int program, String locationString) {
        return GLES20.glGetUniformLocation(program, locationString);
    }

    /**
     * Advances the sway one step per frame. rotationAngle and secondaryAngle, in degrees, grow by
     * speedFactor; swayOffset uses the angle before the step, while parallaxX, parallaxY and
     * multiplier use the angles after it. Example: animation strength 1, rotationAngle 89 and
     * speedFactor 1 give parallaxX = 8 * sin(90°) = 8. secondaryAngle starts at 145, so the y sway
     * runs out of phase with the x sway.
     */
    private void updateAnimation() {
        if (!zoomAnimationAllowed[theme]) {
            swayOffset = 0f;
            return;
        }
        if (settings == null) {
            swayOffset = 0f;
            return;
        }
        // Converts the degree angles for Math.sin.
        double rad = 0.017453;
        // Wraps only once per call. This holds because speedFactor is at most 2, so neither angle
        // ever exceeds 360 by more than one step.
        if (rotationAngle >= 360) {
            rotationAngle -= 360;
        }
        if (secondaryAngle >= 360) {
            secondaryAngle -= 360;
        }
        if (settings.getAnimStrength() == 0 && rotationAngle == 0) {
            swayOffset = 0f;
        }

        swayOffset = settings.getAnimStrengthF() * (float) Math.sin(rotationAngle * rad);
        rotationAngle += speedFactor;
        secondaryAngle += speedFactor;

        parallaxX = 8 * settings.getAnimStrength() * (float) Math.sin(rotationAngle * rad);
        parallaxY = -8 * settings.getAnimStrength() * (float) Math.sin(secondaryAngle * rad);

        multiplier = 0.06f * settings.getAnimStrength() * (float) Math.sin(rotationAngle * rad);
    }

    /**
     * Builds mMVPMatrix for one layer: scale by the row's layerScales, rotate in proportion to
     * tilt, then translate mostly along z by the row's layerOffsets. index is a layer row (0 to 2)
     * and type is the animation type, so the branches below differ only in how the sway enters the
     * z or x translation. It also sets offsetX and offsetY, which drawFourDLayer reads afterwards.
     */
    private void computeModelMatrix(int index, float layerOffset, int type) {
        Matrix.setIdentityM(mModelMatrix, 0);

        Matrix.scaleM(mModelMatrix, 0, layerScales[theme][index], layerScales[theme][index], 1.0f);
        // Row 1 rotates with sensitivity 4 and the other rows with 11; e.g. tiltX 20 with
        // parallaxStrength 0.012 and sensitivity 11 rotates 20 * 0.012 * 11 = 2.64 degrees about
        // x.
        if (index == 1) {
            sensitivity = 4f;
        } else {
            sensitivity = 11f;
        }

        if (type == layerBack) {
            // the animated sway is added to the tilt, clamped to +/-38
            tiltX = Math.max(-38f, Math.min(38f, tiltSensor.getTiltX() + parallaxX));
            tiltY = Math.max(-38f, Math.min(38f, tiltSensor.getTiltY() + parallaxY));
        } else {
            // Other animation types use the raw sensor tilt with no clamp.
            tiltX = tiltSensor.getTiltX();
            tiltY = tiltSensor.getTiltY();
        }

        // The axes swap here: the shader's x offset comes from tiltY and its y offset from tiltX,
        // matching the rotation about y that tiltY drives.
        offsetX = tiltY * 1.1f;
        offsetY = tiltX * 1.1f;

        Matrix.rotateM(mModelMatrix, 0, tiltX * parallaxStrength * sensitivity, 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(mModelMatrix, 0, tiltY * -1 * parallaxStrength * sensitivity, 0.0f, 1.0f, 0.0f);

        if (type == layerBack) {

            // For the back type the z offset also moves with multiplier, scaled by row + 1, so row
            // 2 moves three times as far as row 0.
            Matrix.translateM(mModelMatrix, 0, tiltY * factorsZero[theme][index] * (parallaxStrength / 20), tiltX * factorsZero[theme][index] * (parallaxStrength / 20), layerOffsets[theme][index] + multiplier * (index + 1));
        } else if (type == layerFloat) {
            // The float type adds the sway passed in as layerOffset directly to z.
            Matrix.translateM(mModelMatrix, 0, tiltY * factorsZero[theme][index] * (parallaxStrength / 20), tiltX * factorsZero[theme][index] * (parallaxStrength / 20), layerOffsets[theme][index] + layerOffset);
        } else if (type == layerFront) {
            // The front type shifts along x by the row factor times the sway, leaving z at the
            // row's fixed offset.
            Matrix.translateM(mModelMatrix, 0, tiltY * factorsZero[theme][index] * (parallaxStrength / 20) + factorsZero[theme][index] * layerOffset, tiltX * factorsZero[theme][index] * (parallaxStrength / 20), layerOffsets[theme][index]);
        } else if (type == layerFlat) {
            // The flat type uses only the tilt translation and the fixed z offset.
            Matrix.translateM(mModelMatrix, 0, tiltY * factorsZero[theme][index] * (parallaxStrength / 20), tiltX * factorsZero[theme][index] * (parallaxStrength / 20), layerOffsets[theme][index]);
        }

        // mMVPMatrix
        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);
        // The second multiply prepends the projection, giving projection × view × model.
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mMVPMatrix, 0);
    }

    /**
     * Draws one quad with the parallax program, sampling image textureIndex's color on unit 0 and
     * its mask on unit 1, while layerIndex selects the transform row. The model matrix must be
     * computed before the gyro uniform is built, because computeModelMatrix sets offsetX and
     * offsetY.
     */
    private void drawFourDLayer(int textureIndex, int layerIndex, float mLayerOffset, int type) {
        // program setup
        GLES20.glUseProgram(parallaxProgram);

        GLES20.glActiveTexture(textureUnit0);// TextureUnit0
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, colorTextures[theme][textureIndex]);
        // Sampler uniforms take the unit number (0 or 1), not the GL_TEXTURE0 constant.
        GLES20.glUniform1i(parallaxTextureHandle, 0);

        GLES20.glActiveTexture(textureUnit1);// TextureUnit1
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTextures[theme][textureIndex]);
        GLES20.glUniform1i(parallaxTextureFrontHandle, 1);

        // Parallax coordinates positioning.
        if (vertexBuffer != null) {
            // glVertexAttribPointer reads from the buffer's current position, so it is moved to 0
            // for positions and to texCoordOffset for coordinates; both use the 20-byte stride.
            vertexBuffer.position(0);
        }
        GLES20.glVertexAttribPointer(parallaxPositionHandle, 3, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
        GLES20.glEnableVertexAttribArray(parallaxPositionHandle);

        // Parallax texture coordinate positioning.
        if (vertexBuffer != null) {
            vertexBuffer.position(texCoordOffset);
        }
        GLES20.glVertexAttribPointer(parallaxTextureCoordHandle, 2, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
        GLES20.glEnableVertexAttribArray(parallaxTextureCoordHandle);

        // Model-view-projection matrix.
        computeModelMatrix(layerIndex, mLayerOffset, type);
        GLES20.glUniformMatrix4fv(parallaxMVPMatrixHandle, 1, false, mMVPMatrix, 0);

        // Parallax layer factor.
        float mLayerFactor = Math.abs(factors[theme][layerIndex]) / 2.0f;
        float mGyro[] = new float[2];
        mGyro[0] = offsetX * mLayerFactor * parallaxStrength / 1.5f;

        // Y axis is inverted.
        mGyro[1] = -(offsetY * mLayerFactor * parallaxStrength / 1.5f);

        // Apply factor to gyroscope data, send to shader.
        GLES20.glUniform2fv(gyroHandle, 1, mGyro, 0);

        // Draw stuff.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
    }

    /**
     * Same steps as drawFourDLayer but with the simple program: one color texture on unit 0, no
     * mask and no gyro uniform, so the layer moves only through its model matrix.
     */
    private void drawFlatLayer(int textureIndex, int layerIndex, float mLayerOffset, int type) {
        // program setup
        GLES20.glUseProgram(mProgram);

        GLES20.glActiveTexture(textureUnit0);// TextureUnit0
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, colorTextures[theme][textureIndex]);
        GLES20.glUniform1i(mTextureHandle, 0);

        // Flat Parallax coordinates positioning.
        if (vertexBuffer != null) {
            vertexBuffer.position(0);
        }
        GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
        GLES20.glEnableVertexAttribArray(mPositionHandle);

        // Flat Parallax texture coordinate positioning.
        if (vertexBuffer != null) {
            vertexBuffer.position(texCoordOffset);
        }
        GLES20.glVertexAttribPointer(mTextureCoordHandle, 2, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
        GLES20.glEnableVertexAttribArray(mTextureCoordHandle);

        // Model-view-projection matrix.
        computeModelMatrix(layerIndex, mLayerOffset, type);
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mMVPMatrix, 0);

        // Draw stuff.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
    }

    @Override
    public void onSurfaceCreated(GL10 g, EGLConfig c) {
        GLES20.glEnable(GLES20.GL_DITHER);

        // With depth testing off, layers are composed purely by draw order: back, then middle,
        // then front.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);

        GLES20.glEnable(GLES20.GL_BLEND);
        // This blend expects source color already multiplied by its alpha, and lays each layer
        // over what was drawn before.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // culling
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        // Back faces are culled; the quad's triangles wind counter-clockwise, so they count as
        // front faces.
        GLES20.glCullFace(GLES20.GL_BACK);
        GLES20.glFrontFace(GLES20.GL_CCW);

        // default (pixel4DVertexShaderCode)
        String vertexShaderCode = ShadersNew.INSTANCE.getSimpleVertexShader();
        String fragmentShaderCode = ShadersNew.INSTANCE.getSimpleFragmentShader();

        // Program for flat layers; the locations looked up below are cached, so these names must
        // match the shader source.
        mProgram = linkProgram(vertexShaderCode, fragmentShaderCode);

        mPositionHandle = findAttribLocation(mProgram, "aPosition");
        mTextureCoordHandle = findAttribLocation(mProgram, "aTextureCoord");
        mMVPMatrixHandle = findUniformLocation(mProgram, "uMVPMatrix");
        mTextureHandle = findUniformLocation(mProgram, "sTexture");


        // pixel4DVertexShaderCode pixel4DFragmentShaderCode
        vertexShaderCode = ShadersNew.INSTANCE.getVertexShader4D();
        fragmentShaderCode = ShadersNew.INSTANCE.getFragmentShader4D();

        // linkProgram pixel4DVertexShaderCode pixel4DFragmentShaderCode
        parallaxProgram = linkProgram(vertexShaderCode, fragmentShaderCode);
        parallaxPositionHandle = findAttribLocation(parallaxProgram, "aPosition");
        parallaxTextureCoordHandle = findAttribLocation(parallaxProgram, "aTextureCoord");
        parallaxMVPMatrixHandle = findUniformLocation(parallaxProgram, "uMVPMatrix");
        parallaxTextureHandle = findUniformLocation(parallaxProgram, "sTexture");
        parallaxTextureFrontHandle = findUniformLocation(parallaxProgram, "fTexture");
        gyroHandle = findUniformLocation(parallaxProgram, "mGyro");

        // initialize byte buffer for the draw list
        vertexBuffer = ByteBuffer.allocateDirect(pixel4DVertices.length * bytesPerFloat).
                order(ByteOrder.nativeOrder()).asFloatBuffer();

        vertexBuffer.put(pixel4DVertices);
        vertexBuffer.position(0);
    }

    @Override
    public void onSurfaceChanged(GL10 g, int width, int height) {
        updateSettings();
        // Set to 360 so the first updateAnimation wraps it to 0 and the sway restarts from sin(0)
        // = 0.
        rotationAngle = 360f;

        // OpenGL viewport to fill the entire surface.
        GLES20.glViewport(0, 0, width, height);

        // Example: 1080 × 1920 gives ratio 0.5625 and takes the portrait branch; in a 2 : 1
        // landscape the top is halved, so the half-width equals the portrait half-height.
        float ratio = (float) width / height;

        // fixed vertical field of view; in landscape the frustum is shrunk by the aspect ratio
        if (Float.compare(ratio, 1.0f) < 0) {
            frustumTop = (float) (Math.tan(0.33161259444444446) * 0.1f);
            frustumBottom = -frustumTop;
            frustumLeft = frustumBottom * ratio;
            frustumRight = frustumTop * ratio;
        } else if (ratio >= 1.0f) {
            frustumTop = (float) (Math.tan(0.33161259444444446) * 0.1f) / ratio;
            frustumBottom = -frustumTop;
            frustumLeft = frustumBottom * ratio;
            frustumRight = ratio * frustumTop;
        }
        // Near plane 0.1 and far plane 50; the camera sits at z = cameraDistance looking toward
        // -z, so layers with negative z offsets lie farther away.
        Matrix.frustumM(mProjectionMatrix, 0, frustumLeft, frustumRight, frustumBottom, frustumTop, 0.1f, 50f);
        Matrix.setLookAtM(mViewMatrix, 0, 0, 0, cameraDistance, 0, 0, -1, 0, 1.0f, 0.0f);

        // Without a listener tiltSensor becomes null; onDrawFrame reads a fresh one only when a
        // listener is set and draws nothing otherwise.
        try {
            if (sensorEventListener != null) {
                sensorEventListener.reset();
            }
            tiltSensor = sensorEventListener == null ? null : sensorEventListener.readTilt(true);
        } catch (Exception ignored) {
            tiltSensor = new TiltSensor();
        }

        // check parallax rendering status
        if (isReady()) {
            if (listener != null) {
                listener.onThemesApplied();
            }
        } else {
            try {
                applyThemes(true);
            } catch (Exception ex) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    clearWallpaper();
                }
            }
        }
    }

    @Override
    public void onDrawFrame(GL10 g) {
        // Holds the lock for the whole frame so the setters cannot change flags or theme slots
        // mid-draw; applyThemes is synchronized on the same object and re-enters freely.
        synchronized (Parallax4DRenderer.this) {
            // A change signalled through a setter clears renderReady: the themes are applied
            // again here, where the GL context is current.
            if (!renderReady || changeData || mustReloadTextures || themeList == null) {
                // reset Mutex, release old textures if needed
                renderReady = false;

                applyThemes(true);
            }

            // set theme
            theme = selectedTheme;

            if (sensorEventListener != null) {
                // fetch gyroscope data
                tiltSensor = sensorEventListener.readTilt(false);

                // clear screen and depth buffer
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                // blank frame
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

                // draw a wonderful frame
                updateAnimation();

                // check and exit if list information is invalid
                if (themeList == null) {
                    return;
                }

                // check theme
                ThemesListObject themeElement = themeList[theme];
                if (themeElement == null) {
                    return;
                }
                RenderObject renderObject = renderObjectList[theme];
                if (renderObject == null) {
                    return;
                }

                // draw background
                if (themeElement.backIs4D) {
                    // The background always uses row layerBack; under float animation its sway is
                    // negated.
                    drawFourDLayer(0, layerBack,
                            animationType == layerFloat ? -swayOffset : swayOffset, animationType);
                } else {
                    drawFlatLayer(0, layerBack,
                            animationType == layerFloat ? -swayOffset : swayOffset, animationType);
                }

                // draw middleground
                if (themeElement.includedMiddle) {
                    // A middle layer flagged mb is transformed with row 0 like the background,
                    // otherwise with row 1; under float animation only the mb case carries the
                    // sway, negated.
                    int layer = renderObject.mb ? layerBack : layerFloat;

                    if (themeElement.middleIs4D) {
                        drawFourDLayer(1, layer,
                                animationType == layerFloat ? (renderObject.mb ? -swayOffset : 0) : swayOffset,
                                animationType);
                    } else {
                        drawFlatLayer(1, layer,
                                animationType == layerFloat ? (renderObject.mb ? -swayOffset : 0) : swayOffset,
                                animationType);
                    }
                }

                // draw foreground
                if (themeElement.includedFront) {
                    // With fm the front uses row 1 and no sway, otherwise row 2 with the sway.
                    // Under the front animation type, an fm layer still takes the x-shift branch,
                    // but with offset 0 it adds no shift.
                    int layer = renderObject.fm ? layerFloat : layerFront;
                    if (themeElement.frontIs4D) {
                        drawFourDLayer(2, layer,
                                renderObject.fm ? 0 : swayOffset, animationType);
                    } else {
                        drawFlatLayer(2, layer,
                                renderObject.fm ? 0 : swayOffset, animationType);
                    }
                }
            }
        }
    }

    /**
     * Copies speed, parallax strength and animation type from settings; battery-save mode doubles
     * the speed, so a full sway cycle takes 180 frames instead of 360. Flat animation turns zoom
     * off for the current slot, though loadLayerTextures overwrites that flag from the render
     * object when the themes load.
     */
    public final void updateSettings() {
        speedFactor = 1;
        if (settings.isOnBatterySaveMode()) {
            speedFactor = 2f;
        }
        parallaxStrength = settings.getParallaxStrengthScaled();
        animationType = settings.getAnimationType();
        zoomAnimationAllowed[theme] = animationType != layerFlat;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private void clearWallpaper() {
        // Clears the home and lock wallpapers separately; any exception is ignored.
        WallpaperManager mWallpaperManager = WallpaperManager.getInstance(context);

        try {
            mWallpaperManager.clear(WallpaperManager.FLAG_SYSTEM);
            mWallpaperManager.clear(WallpaperManager.FLAG_LOCK);
        } catch (Exception ignored) {
        }
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, only fills outWidth and
     * outHeight; the second decodes at a power-of-two reduction chosen by quality (0: 512, 1:
     * 1024, 2: 2048, other: 1024). Returns null for null or empty input.
     */
    private Bitmap decodeBitmap(byte[] bytes) {
        if (bytes != null && !(bytes.length == 0)) {
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inJustDecodeBounds = true;
            // Turning off inScaled keeps density scaling from resizing the image.
            options.inScaled = false;
            // read only the image size
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int quality = settings.getQuality();

            if (quality == 0) {
                options.inSampleSize = computeSampleSize(options, 512, 512);
            } else if (quality == 1) {
                options.inSampleSize = computeSampleSize(options, 1024, 1024);
            } else if (quality == 2) {
                options.inSampleSize = computeSampleSize(options, 2048, 2048);
            } else {
                options.inSampleSize = computeSampleSize(options, 1024, 1024);
            }

            options.inJustDecodeBounds = false;

            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } else {
            return null;
        }
    }

    /**
     * Example: a 4000 × 3000 image with a 1024 limit has halves 2000 and 1500; 1500 / 1 ≥ 1024
     * doubles the size to 2, then 1500 / 2 = 750 stops the loop, so the image decodes at 2000 ×
     * 1500. An image within the limit on both sides returns 1.
     */
    private int computeSampleSize(BitmapFactory.Options options, int reqScreenWidth, int reqScreenHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqScreenHeight || width > reqScreenWidth) {
            final int heightHalf = height / 2;
            final int widthHalf = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((heightHalf / inSampleSize) >= reqScreenHeight
                    && (widthHalf / inSampleSize) >= reqScreenWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    // parallax methods
    private void loadLayerTextures(int index) {
        //get layers
        zoomAnimationAllowed[index] = renderObjectList[index].allowZoomAnimation;
        // Slot index takes its gyro factors from its render object, and each row's z offset (-5 ×
        // factor) and scale derive from them. This needs themeList[index] and
        // renderObjectList[index] set and texture names generated first.
        float[] mLayerFactors = new float[]{renderObjectList[index].gyro[0], renderObjectList[index].gyro[1], renderObjectList[index].gyro[2]};
        // set factors
        factors[index] = mLayerFactors;
        // factors zero
        factorsZero[index] = Arrays.copyOf(factors[index], factors[index].length);
        // set layer offset
        layerOffsets[index] = new float[]{
                factorsZero[index][0] * -1 * 5.0f,
                factorsZero[index][1] * -1 * 5.0f,
                factorsZero[index][2] * -1 * 5.0f};
        // Scale grows with the layer's distance from the camera; e.g. factor 0.3 gives offset -1.5
        // and scale (3.25 + 1.5) / 3.25 × 1.35 ≈ 1.97, while 0.05 gives -0.25 and about 1.45.
        layerScales[index] = new float[]{
                (cameraDistance - layerOffsets[index][0]) / cameraDistance * 1.35f,
                (cameraDistance - layerOffsets[index][1]) / cameraDistance * 1.35f,
                (cameraDistance - layerOffsets[index][2]) / cameraDistance * 1.35f};
        //update color background
        loadTexture(textureUnit0, colorTextures[index][0], ThemeFileReader.Companion.readBytes(themeList[index].realThemeFile.replace(".rno", "_back.webp")));
        //update color middleground
        if (themeList[index].includedMiddle) {
            // Each image name comes from realThemeFile with .rno replaced by a per-layer suffix;
            // middle and front images and all masks load only when the theme's flags include them.
            loadTexture(textureUnit0, colorTextures[index][1], ThemeFileReader.Companion.readBytes(themeList[index].realThemeFile.replace(".rno", "_middle.webp")));
        }
        //update color foreground
        if (themeList[index].includedFront) {
            loadTexture(textureUnit0, colorTextures[index][2], ThemeFileReader.Companion.readBytes(themeList[index].realThemeFile.replace(".rno", "_front.webp")));
        }
        //update mask background
        if (themeList[index].backIs4D) {
            // Masks go to unit 1, the unit the parallax program samples them from.
            loadTexture(textureUnit1, maskTextures[index][0], ThemeFileReader.Companion.readBytes(themeList[index].realThemeFile.replace(".rno", "_backMsk.webp")));
        }
        //update mask middleground
        if (themeList[index].middleIs4D) {
            loadTexture(textureUnit1, maskTextures[index][1], ThemeFileReader.Companion.readBytes(themeList[index].realThemeFile.replace(".rno", "_middleMsk.webp")));
        }
        //update mask foreground
        if (themeList[index].frontIs4D) {
            loadTexture(textureUnit1, maskTextures[index][2], ThemeFileReader.Companion.readBytes(themeList[index].realThemeFile.replace(".rno", "_frontMsk.webp")));
        }
    }

    /**
     * Deletes the slot's current names and generates three fresh ones; GL skips zero names, so
     * deleting an all-zero row does nothing.
     */
    private void recreateColorTextures(int index) {
        if (colorTextures[index].length > 0) {
            GLES20.glDeleteTextures(colorTextures[index].length, colorTextures[index], 0);
        }
        int[] texturesColor = new int[3];
        colorTextures[index] = texturesColor;
        GLES20.glGenTextures(texturesColor.length, texturesColor, 0);
    }

    private void recreateMaskTextures(int index) {
        if (maskTextures[index].length > 0) {
            GLES20.glDeleteTextures(maskTextures[index].length, maskTextures[index], 0);
        }
        int[] texturesMask = new int[3];
        maskTextures[index] = texturesMask;
        GLES20.glGenTextures(texturesMask.length, texturesMask, 0);
    }

    /**
     * Must run with the GL context current, since it deletes, generates and uploads textures; with
     * reset, all textures are freed first. Slot 1 is empty when themeLock is 0, mirrors slot 0
     * when no lock theme is set, and otherwise takes the lock theme. The flags are cleared and
     * renderReady is set only after both slots have loaded.
     */
    private synchronized void applyThemes(boolean reset) {
        renderReady = false;
        if (reset) {
            releaseTextures();
        }

        // load theme according to theme selection
        if (settings.getCurrentTheme() != null) {
            themeList[0] = settings.getCurrentTheme().first;
            renderObjectList[0] = settings.getCurrentTheme().second;
        }
        // Also forces the drawn slot to 0, matching setThemeSelection's choice for themeLock 0.
        if (themeLock == 0) {
            theme = 0;
            themeList[1] = null;
            renderObjectList[1] = null;
        } else if (settings.getCurrentThemeLock() == null) {
            themeList[1] = themeList[0];
            renderObjectList[1] = renderObjectList[0];
        } else {
            themeList[1] = settings.getCurrentThemeLock().first;
            renderObjectList[1] = settings.getCurrentThemeLock().second;
        }

        ThemesListObject theme0 = themeList[0];
        if (theme0 != null) {
            recreateColorTextures(0);

            // Mask names are generated only when some layer is 4D; after a reset the row otherwise
            // stays zeros.
            if (theme0.backIs4D || theme0.middleIs4D || theme0.frontIs4D) {
                recreateMaskTextures(0);
            }
            loadLayerTextures(0);
        }

        ThemesListObject theme1 = themeList[1];
        if (theme1 != null) {
            recreateColorTextures(1);

            if (theme1.backIs4D || theme1.middleIs4D || theme1.frontIs4D) {
                recreateMaskTextures(1);
            }
            loadLayerTextures(1);
        }

        changeData = false;
        mustReloadTextures = false;
        renderReady = true;
        // Without reset the listener is not called here.
        if (reset && listener != null) {
            listener.onThemesApplied();
        }
    }

    /**
     * Deletes every texture name in both slots and resets the rows to zeros, so a second call
     * deletes nothing; it needs the GL context current.
     */
    public void releaseTextures() {
        synchronized (Parallax4DRenderer.this) {
            GLES20.glDeleteTextures(colorTextures[0].length, colorTextures[0], 0);
            GLES20.glDeleteTextures(colorTextures[1].length, colorTextures[1], 0);
            colorTextures[0] = new int[]{0, 0, 0};
            colorTextures[1] = new int[]{0, 0, 0};

            GLES20.glDeleteTextures(maskTextures[0].length, maskTextures[0], 0);
            GLES20.glDeleteTextures(maskTextures[1].length, maskTextures[1], 0);
            maskTextures[0] = new int[]{0, 0, 0};
            maskTextures[1] = new int[]{0, 0, 0};
        }
    }

    /**
     * Clearing renderReady here makes onDrawFrame apply the themes again on its next frame.
     */
    public final synchronized void setReloadRequested(boolean reloading) {
        renderReady = false;

        mustReloadTextures = reloading;
    }

    public final void setRenderListener(OnThemesAppliedListener listener) {
        this.listener = listener;
    }

    /**
     * Only a change in themeLock forces a reload, because slot 1's contents depend on it;
     * switching theme alone just changes which loaded slot is drawn. With themeLock 0, theme is
     * ignored and slot 0 is chosen.
     */
    public final synchronized void setThemeSelection(int theme, boolean changing, int themeLock) {
        if (this.themeLock != themeLock) {
            renderReady = false;
        }
        this.themeLock = themeLock;
        boolean primaryLock = themeLock == 0;
        this.selectedTheme = primaryLock ? 0 : theme;
    }

    /**
     * Passing false changes nothing; true sets all three flags so the next frame reloads.
     */
    public final synchronized void forceReload(boolean forceReload) {
        if (forceReload) {
            changeData = true;
            mustReloadTextures = true;
            renderReady = false;
        }
    }

    public final void setSensorListener(MySensorEventListener listener) {
        this.sensorEventListener = listener;
    }

    /**
     * renderReady is cleared whatever the argument is, so even false triggers a reload on the next
     * frame.
     */
    public final synchronized void setThemeChanged(boolean changeData) {
        renderReady = false;

        this.changeData = changeData;
    }

    public final boolean isReady() {
        return renderReady;
    }

    // inner interface
    public interface OnThemesAppliedListener {
        /**
         * Called on the GL thread after applyThemes runs with reset, or from onSurfaceChanged when
         * the themes are already ready.
         */
        void onThemesApplied();
    }
}
