package com.mirilor.fantasyland.objects;

/**
 * GLSL ES source strings for the renderer's programs. The uniform and attribute names in them must
 * match the names the renderer looks up, or the handles come back as -1 and the values are
 * silently ignored.
 */
public class Shaders {
	
	/** This will be used to pass in the texture. */
	public static final String SimpleFragmentShader =  
		"precision mediump float;\n" +   // Set the default precision to medium.
		"varying vec2 vTextureCoord;\n" +  // Interpolated input tex. coord. from vertex shader.
		"uniform sampler2D sTexture;\n" +  // The input texture.
		"uniform float uThickness;\n" +
		"void main() {\n" +                     		 // The entry point for our fragment shader
		"  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
		"gl_FragColor.a *= uThickness;\n}\n";
 
	/** This will be used to pass in model position information. */
	public static final String SimpleVertexShader = 
		"uniform mat4 uMVPMatrix;\n" +     // The transformation matrix
		 "attribute vec4 aPosition;\n" +      // Per-vertex position information we will pass in.
		 "attribute vec2 aTextureCoord;\n" + // Per-vertex texture coordinate information we will pass in.
		 "varying vec2 vTextureCoord;\n" +  // This will be passed into the fragment shader.  
		"void main() {\n" +              // The entry point for our vertex shader.
         "  gl_Position = uMVPMatrix * aPosition;\n" + // gl_Position is a special variable used to store the final position.
		 "  vTextureCoord = aTextureCoord;\n" +
		"}\n";
	

	/** This will be used to pass in the texture. */
	public static final String Simple1FragmentShader =  
		"precision mediump float;\n" +   // Set the default precision to medium.
		"varying vec2 vTextureCoord;\n" +  // Interpolated input tex. coord. from vertex shader.
		"uniform sampler2D sTexture;\n" +  // The input texture.
		"uniform float uThickness;\n" +
		"uniform float uBrt;\n" +
		"void main() {\n" +                     		 // The entry point for our fragment shader
		"  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
		"gl_FragColor.rgb *= uBrt;\n" +
		"gl_FragColor.a *= uThickness;\n}\n";
 
	/** This will be used to pass in model position information. */
	public static final String Simple1VertexShader = 
		"uniform mat4 uMVPMatrix;\n" +     // The transformation matrix
		 "attribute vec4 aPosition;\n" +      // Per-vertex position information we will pass in.
		 "attribute vec2 aTextureCoord;\n" + // Per-vertex texture coordinate information we will pass in.
		 "varying vec2 vTextureCoord;\n" +  // This will be passed into the fragment shader.  
		"void main() {\n" +              // The entry point for our vertex shader.
         "  gl_Position = uMVPMatrix * aPosition;\n" + // gl_Position is a special variable used to store the final position.
		 "  vTextureCoord = aTextureCoord;\n" +
		"}\n";
	
	/** This will be used to pass in model position information. */
	public static final String BoneVertexShader = 
		"uniform mat4 uMVPMatrix;\n" +     // The transformation matrix
		 "uniform float currStep;\n" +  
		 "attribute vec4 aPosition;\n" +      // Per-vertex position information we will pass in.
		 "attribute vec4 bPosition;\n" +
		 "attribute vec2 aTextureCoord;\n" + // Per-vertex texture coordinate information we will pass in.
		 "varying vec2 vTextureCoord;\n" +  // This will be passed into the fragment shader.  
		"void main() {\n" +              // The entry point for our vertex shader.
         "  gl_Position = uMVPMatrix * (aPosition + ((bPosition - aPosition )* currStep ));\n" + // gl_Position is a special variable used to store the final position.
		 "  vTextureCoord = aTextureCoord;\n" +
		"}\n";
	
	/** This will be used to pass in model position information. */
	public static final String Bone1VertexShader = 
		"uniform mat4 uMVPMatrix;\n" +     // The transformation matrix
		 "uniform float currStep;\n" +         
		 "uniform float CStep;\n" +        
		 "attribute vec4 aPosition;\n" +      // Per-vertex position information we will pass in.
		 "attribute vec4 bPosition;\n" +
		 "attribute vec4 cPosition;\n" +
		 "attribute vec2 aTextureCoord;\n" + // Per-vertex texture coordinate information we will pass in.
		 "varying vec2 vTextureCoord;\n" +  // This will be passed into the fragment shader.  
		"void main() {\n" +              // The entry point for our vertex shader.
        "if(CStep < 2.0){\n" +
		"  gl_Position = (aPosition + ((bPosition - aPosition )* currStep ));\n" + // gl_Position is a special variable used to store the final position.
        "  gl_Position = (gl_Position + ((cPosition - gl_Position )* CStep ));\n" +
        "}\n" +
        "if(CStep == 2.0){\n" +
		"  gl_Position = (aPosition + ((bPosition - aPosition )* currStep ));\n" +
        "}\n" +
        "if(CStep == 3.0){\n" +
		"  gl_Position = (aPosition + ((cPosition - aPosition )* currStep ));\n" +
        "}\n" +
        "  gl_Position = uMVPMatrix * gl_Position;\n" +
		 "  vTextureCoord = aTextureCoord;\n" +
		"}\n";
	
	
	/** This will be used to pass in model position information. */
	public static final String Particles1VertexShader = 
		"uniform mat4 uMVPMatrix;\n" +       // The transformation matrix
		 "attribute vec4 aPosition;\n" +      // Per-vertex position information we will pass in.
		 "attribute vec2 uScale;\n" + // Per-vertex point size (x) and alpha (y).
		 "varying vec2 MuAlpha;\n" +            
		"void main() {\n" +              // The entry point for our vertex shader.
		"MuAlpha = uScale;\n" +
         "  gl_Position = aPosition;\n" + // gl_Position is a special variable used to store the final position.
         "  gl_Position = uMVPMatrix * gl_Position;\n" +
         "  gl_PointSize = uScale.x  ;\n" +
		"}\n";
	
	/** This will be used to pass in the texture. */
	public static final String Particles1FragmentShader =  
		"precision mediump float;\n" +     
		"uniform sampler2D sTexture;\n" +  // The input texture.
		"varying vec2 MuAlpha;\n" +
		"void main() {\n" +                     		 // The entry point for our fragment shader
        "  gl_FragColor = texture2D(sTexture,  gl_PointCoord);\n" +
        "gl_FragColor.a *= MuAlpha.y;\n}\n";
	
	
	
	/** This will be used to pass in the texture. */
	public static final String Bone1FragmentShader =  
		"precision mediump float;\n" +   // Set the default precision to medium.
		"varying vec2 vTextureCoord;\n" +  // Interpolated input tex. coord. from vertex shader.
		"uniform sampler2D sTexture;\n" +  // The input texture.
		"uniform float uBrt;\n" +
		"uniform float uThickness;\n" +
		"void main() {\n" +                     		 // The entry point for our fragment shader
        "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
        "gl_FragColor.rgb *= uBrt;\n" +
        "gl_FragColor.a *= uThickness;\n}\n";
	
	
	
	
	
	
	/** This will be used to pass in the texture. */
	public static final String BoneFragmentShader =  
		"precision mediump float;\n" +   // Set the default precision to medium.
		"varying vec2 vTextureCoord;\n" +  // Interpolated input tex. coord. from vertex shader.
		"uniform sampler2D sTexture;\n" +  // The input texture.
		"uniform float uThickness;\n" +
		"uniform float uBrt;\n" +
		"void main() {\n" +                     		 // The entry point for our fragment shader
        "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
        "gl_FragColor.rgb *= uBrt;\n" +
        "gl_FragColor.a *= uThickness;\n}\n";
	
	
	/** This will be used to pass in the texture. */
	public final String ParticlesFragmentShader =  
        "precision mediump float;\n" +     
        "uniform sampler2D sTexture;\n" +  // The input texture.
        "varying float  yPosition;\n" +
        "void main() {\n" +                              // The entry point for our fragment shader
        "  gl_FragColor = texture2D( sTexture, gl_PointCoord );  \n" +
        "gl_FragColor.a *= yPosition * 1.0;\n}\n";

	/** This will be used to pass in model position information. */
	public final String ParticlesVertexShader = 
        "uniform mat4 uMVPMatrix;\n" +       // The transformation matrix
         "uniform float  uPoss;\n" +
         "uniform float  uMax;\n" +
         "uniform float  Ycent;\n" +
         "uniform float  Yoff;\n" +
         "attribute vec4 aPosition;\n" +      // Per-vertex position information we will pass in.
         "varying float  yPosition;\n" +
         "void main() {\n" +                      // The entry point for our vertex shader.
         "  float scaleup = Ycent + Yoff + 1000.0 ;\n" + 
         "  float scaleypos = aPosition.y + 1000.0 ;\n" + 
         "  gl_Position = uMVPMatrix * aPosition;\n" + // gl_Position is a special variable used to store the final position.
         "  if(gl_Position.x + uPoss >= (uMax / 2.0)) {\n" +
         "   gl_Position.x = uMax - (uMax * 2.0) +(gl_Position.x + uPoss)  ;}\n" +
         "  else {\n" +
         "   gl_Position.x += uPoss;}\n" +
         "  yPosition = ((scaleup - scaleypos) / (Yoff * 2.0))  ;\n" +
         "  gl_PointSize = 250.0 + ( yPosition* 3.5) ;\n" +
         "}\n";
	/** This will be used to pass in model position information. */
	public final String TexelVertexShader = 
        "uniform mat4 uMVIMatrix;\n" +
		"uniform mat4 uMVPMatrix;\n" +       // The transformation matrix
         "uniform vec3 ulightPosition;\n" +
         "uniform vec3 ueyePosition;\n" +
         "varying vec2 vTextureCoord;\n" +
         "varying vec3 vviewDirection;\n" +
         "varying vec3 vlightDirection;\n" +         
         "attribute vec4 aPosition;\n" +      // Per-vertex position information we will pass in.
         "attribute vec2 aTextureCoord;\n" + 
         "attribute vec3 anormal;\n" + // Per-vertex normal information we will pass in.
         "attribute vec3 abinormal;\n" + // Per-vertex binormal information we will pass in.
         "attribute vec3 atangent;\n" + // Per-vertex tangent information we will pass in.
         "void main(){\n" +
         "vec3 eyePositionWorld =(uMVIMatrix * vec4(ueyePosition, 1.0)).xyz;\n" + // Transform to world coordinates.
         "vec3 viewDirectionWorld = eyePositionWorld - aPosition.xyz;\n" +
         "vec3 lightPositionWorld =(uMVIMatrix * vec4(ulightPosition, 1.0)).xyz;\n" + // Transform to world coordinates.
         "vec3 lightDirectionWorld = lightPositionWorld - aPosition.xyz;\n" +
         "mat3 tangentMat = mat3(atangent,abinormal,anormal);\n" + // Vector times matrix moves the directions into tangent space.
         "vviewDirection = viewDirectionWorld * tangentMat;\n" +
         "vlightDirection = lightDirectionWorld * tangentMat;\n" +
         "gl_Position = uMVPMatrix * aPosition;\n" + // gl_Position is a special variable used to store the final position.
         "vTextureCoord = aTextureCoord.xy;\n}\n" ;
	/** This will be used to pass in the texture. */
	public final String texelFragShader =  
        "precision mediump float;\n" +
        "uniform vec4 uambient;\n" +
        "uniform vec4 uspecular;\n" +
        "uniform vec4 udiffuse;\n" +
        "uniform float uspecularPower;\n" +
        "uniform sampler2D sTexture;\n" +  // The input texture.
        "uniform sampler2D sbumpMap;\n" +
        "varying vec2 vTextureCoord;\n" +   // Texture coordinate.
        "varying vec3 vviewDirection;\n" +   // View direction in tangent space.
        "varying vec3 vlightDirection;\n" +   // Light direction in tangent space. 
        "void main(){\n" +
        "vec4 baseColor = texture2D(sTexture, vTextureCoord);\n" +  // Sample the color map.
        "vec3 normal = texture2D(sbumpMap, vTextureCoord).xyz;\n" +  // Sample the normal map.
        "normal = normalize(normal * 2.0 - 1.0);\n" +  // Unpack the normal from the map.
        "vec3 lightDirection = normalize(vlightDirection);\n" +  // Normalize the directions interpolated from the vertex shader.
        "vec3 viewDirection = normalize(vviewDirection);\n" +
        "float nDotL = dot(normal, lightDirection);\n" +  // Compute the diffuse power.
        "vec3 reflection = (2.0 * normal * nDotL) - lightDirection;\n" +  // Compute the specular power.
        "float rDotV = max(0.0, dot(reflection, viewDirection));\n" +
        "vec4 ambient = uambient * baseColor;\n" +  // Compute the final ambient, diffuse and specular terms.
        "vec4 diffuse = udiffuse * nDotL * baseColor;\n" +
        "vec4 specular = uspecular * pow(rDotV, uspecularPower);\n" +
        "gl_FragColor = ambient + diffuse + specular;\n}\n";

}
