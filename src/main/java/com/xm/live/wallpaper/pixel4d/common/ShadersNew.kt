package com.xm.live.wallpaper.pixel4d.common

/**
 * The renderer's two programs: a flat textured quad, and the 4D quad whose colour lookup is
 * shifted by the tilt (mGyro) in proportion to the depth read from the mask texture.
 */
object ShadersNew {

    val simpleVertexShader = """
        uniform mat4 uMVPMatrix;
        attribute vec4 aPosition;
        attribute vec2 aTextureCoord;
        varying vec2 vTextureCoord;
        void main() {
            gl_Position = uMVPMatrix * aPosition;
            vTextureCoord = aTextureCoord;
        }
    """.trimIndent()

    val simpleFragmentShader = """
        precision mediump float;
        uniform sampler2D sTexture;
        varying vec2 vTextureCoord;
        void main() {
            gl_FragColor = texture2D(sTexture, vTextureCoord);
        }
    """.trimIndent()

    /**
     * The same source as the simple program: the 4D effect lives entirely in the fragment shader.
     */
    val vertexShader4D = simpleVertexShader

    /**
     * Example: depth 0.5 leaves the pixel in place; with mGyro (0.02, 0), depth 1 samples 0.01
     * further along x and depth 0 the same amount back.
     */
    val fragmentShader4D = """
        precision mediump float;
        uniform sampler2D sTexture;
        uniform sampler2D fTexture;
        uniform vec2 mGyro;
        varying vec2 vTextureCoord;
        void main() {
            float depth = texture2D(fTexture, vTextureCoord).r;
            gl_FragColor = texture2D(sTexture, vTextureCoord + mGyro * (depth - 0.5));
        }
    """.trimIndent()
}
