/*
 * Everything under this package is plain data. It holds one singleton of read-only strings and no
 * functions, so the code that reads these texts decides where they are written and how they meet
 * any existing settings.
 */
package com.selmetra.mod_main.constant

/**
 * Each member is a String of Unreal-style ini text: a bracketed section header followed by
 * key=value lines, with every line ending in "\n" so that strings joined end to end still start
 * each header on its own line. The Normal group only sets [ScalabilityGroups] or [SoundQuality]
 * keys. The Advanced group adds [FansSwitcher], [UserCustom DeviceProfile] and [FansCustom].
 * Black_Man has the lowest ResolutionQuality (80) and TextureQuality (0) of any graphics string
 * here. It zeroes effects, foliage, sky, ground clutter and height-field shadows, and pairs
 * FrameRateLimit=600 with FrameRateCap=0.
 */
object ToolPubgContents {

    // START Normal
    val Black_Man = "[ScalabilityGroups]\n" +
    "sg.ResolutionQuality=80\n" +
    "sg.AntiAliasingQuality=10\n" +
    "sg.ShadowQuality=1\n" +
    "sg.PostProcessQuality=1\n" +
    "sg.TextureQuality=0\n" +
    "sg.EffectsQuality=0\n" +
    "sg.FoliageQuality=0\n" +
    "sg.TrueSkyQuality=0\n" +
    "sg.GroundClutterQuality=0\n" +
    "sg.FrameRateLimit=600\n" +
    "sg.FrameRateCap=0\n" +
    "sg.ViewDistanceQuality=1\n" +
    "sg.IBLQuality=0\n" +
    "sg.MSAA.CompositingSampleCount=0\n" +
    "sg.HeightFieldShadowQuality=0\n"

    /**
     * Gun_Optimize and HDR_Optimize set the same ten keys in the same order, so they can be
     * compared line by line. Gun_Optimize uses ResolutionQuality 100, ShadowQuality 1,
     * TextureQuality 3, EffectsQuality 1 and TrueSkyQuality 0, where HDR_Optimize uses 110, 0, 5,
     * 3 and 2. Both keep foliage, ground clutter and height-field shadows at 0. Both add
     * GroundClutterRadius=0, which no other string in this object sets. Neither has an
     * AntiAliasingQuality or frame-rate line, so changing one of those settings for these presets
     * means adding a key, not editing one.
     */
    val Gun_Optimize = "[ScalabilityGroups]\n" +
            "sg.ResolutionQuality=100\n" +
            "sg.ViewDistanceQuality=4\n" +
            "sg.ShadowQuality=1\n" +
            "sg.TextureQuality=3\n" +
            "sg.EffectsQuality=1\n" +
            "sg.FoliageQuality=0\n" +
            "sg.TrueSkyQuality=0\n" +
            "sg.GroundClutterQuality=0\n" +
            "sg.HeightFieldShadowQuality=0\n" +
            "sg.GroundClutterRadius=0\n"

    /**
     * Low_Sound, Middle_Sound and High_Sound share one shape: a [SoundQuality] header and a single
     * "+CVars=SoundQualityType=" line. They differ only in the final digit, which is 0 here, 1 in
     * Middle_Sound and 2 in High_Sound. The leading "+" follows the Unreal ini habit of appending
     * an entry to an array rather than assigning a plain key. Because the header is [SoundQuality]
     * and not [ScalabilityGroups], no key in a sound string repeats a key in any graphics string.
     */
    val Low_Sound = "[SoundQuality]\n" +
            "+CVars=SoundQualityType=0\n"

    /**
     * This is the middle step of the three-step sound scale, Low=0, Middle=1 and High=2. The three
     * constants differ only in this digit, and nothing in this object maps the names to the
     * numbers, so a new level needs its own string with its own digit.
     */
    val Middle_Sound = "[SoundQuality]\n" +
            "+CVars=SoundQualityType=1\n"

    /**
     * This is the top of the sound scale, SoundQualityType=2. Like the other two sound strings it
     * ends after its single entry with one "\n" and no blank line, unlike unLock_High_hd, which
     * closes with an extra empty line.
     */
    val High_Sound = "[SoundQuality]\n" +
            "+CVars=SoundQualityType=2\n"

    /**
     * HD_Optimize sets twelve keys and carries the highest values in this object for several of
     * them. TextureQuality is 7, ShadowQuality, PostProcessQuality and EffectsQuality are 4, and
     * AntiAliasingQuality is 8. ResolutionQuality is 600, against 80 to 110 in every other string
     * that sets it. It shares FrameRateLimit=600 with Black_Man but has no FrameRateCap line. It
     * sets no FoliageQuality, TrueSkyQuality or GroundClutterRadius. GroundClutterQuality=1 comes
     * last, after the IBL, MSAA and height-field entries, rather than beside the other quality
     * keys.
     */
    val HD_Optimize = "[ScalabilityGroups]\n" +
            "sg.ResolutionQuality=600\n" +
            "sg.AntiAliasingQuality=8\n" +
            "sg.ShadowQuality=4\n" +
            "sg.PostProcessQuality=4\n" +
            "sg.TextureQuality=7\n" +
            "sg.EffectsQuality=4\n" +
            "sg.FrameRateLimit=600\n" +
            "sg.ViewDistanceQuality=2\n" +
            "sg.IBLQuality=0\n" +
            "sg.MSAA.CompositingSampleCount=0\n" +
            "sg.HeightFieldShadowQuality=0\n" +
            "sg.GroundClutterQuality=1\n"


    /**
     * HDR_Optimize is the only graphics string with ShadowQuality=0. Its TrueSkyQuality=2 is the
     * highest sky value here; unLock_90_120 uses 1, and Black_Man and Gun_Optimize use 0. Its
     * ResolutionQuality of 110 is above every preset but HD_Optimize. Its last line,
     * GroundClutterRadius=0, closes the Normal group, and nothing after it in that group adds a
     * blank line, so the text ends on a single newline.
     */
    val HDR_Optimize = "[ScalabilityGroups]\n" +
            "sg.ResolutionQuality=110\n" +
            "sg.ViewDistanceQuality=4\n" +
            "sg.ShadowQuality=0\n" +
            "sg.TextureQuality=5\n" +
            "sg.EffectsQuality=3\n" +
            "sg.FoliageQuality=0\n" +
            "sg.TrueSkyQuality=2\n" +
            "sg.GroundClutterQuality=0\n" +
            "sg.HeightFieldShadowQuality=0\n" +
            "sg.GroundClutterRadius=0\n"
    // END Normal

    // START Advanced
    val unLock_90_120 = "[FansSwitcher]\n" +
            "+CVars=r.PUBGMaxSupportQualityLevel=2\n" +
            "+CVars=r.PUBGDeviceFPSLow=6\n" +
            "+CVars=r.PUBGDeviceFPSMid=6\n" +
            "+CVars=r.PUBGDeviceFPSHigh=6\n" +
            "+CVars=r.PUBGDeviceFPSHDR=6\n" +
            "+CVars=r.PUBGMSAASupport=1\n" +
            "+CVars=r.PUBGLDR=1\n" +
            "\n" +
            "[ScalabilityGroups]\n" +
            "sg.ResolutionQuality=90\n" +
            "sg.ViewDistanceQuality=4\n" +
            "sg.AntiAliasingQuality=4\n" +
            "sg.ShadowQuality=1\n" +
            "sg.PostProcessQuality=3\n" +
            "sg.TextureQuality=5\n" +
            "sg.EffectsQuality=2\n" +
            "sg.FoliageQuality=2\n" +
            "sg.TrueSkyQuality=1\n" +
            "sg.GroundClutterQuality=1\n" +
            "sg.IBLQuality=0\n" +
            "sg.FrameRateLimit=55\n" +
            "sg.FrameRateCap=1\n" +
            "sg.MSAA.CompositingSampleCount=1\n" +
            "\n" +
            "[UserCustom DeviceProfile]\n" +
            "+CVars=r.PUBGLimit=0\n" +
            "+CVars=r.PUBGVersion=5\n" +
            "+CVars=r.PUBGQualityLevel=2\n" +
            "+CVars=r.PUBGMaxSupportQualityLevel=3\n" +
            "+CVars=r.PUBGCRLRuntmieMinMem=1.5\n" +
            "+CVars=r.PUBGRenderSwitch=2\n" +
            "+CVars=r.StaticMeshLODLevelLimited=0.8\n" +
            "+CVars=r.UserQualitySetting=1\n" +
            "+CVars=r.UserShadowSwitch=1\n" +
            "+CVars=r.BloomQuality=0\n" +
            "+CVars=r.LightShaftQuality=1\n" +
            "+CVars=r.Mobile.TonemapperFilm=0\n" +
            "+CVars=r.Mobile.AlwaysResolveDepth=0\n" +
            "+CVars=r.MSAACount=4\n" +
            "+CVars=r.Mobile.EarlyZPass=1\n" +
            "+CVars=r.MobileSimpleShader=1\n" +
            "+CVars=r.UseProgramBinaryCache=1\n" +
            "+CVars=r.UseShaderPrecompileCount=2\n" +
            "+CVars=r.UseShaderPrecompileMemLimit=2560\n" +
            "+CVars=r.TagCullingSupport=1\n" +
            "+CVars=r.NumBufferedOcclusionQueries=5\n" +
            "+CVars=r.Decal.StencilSizeThreshold=3\n" +
            "+CVars=r.Mobile.TextureMipmapBias=0\n" +
            "+CVars=r.Android.DisableVulkanSupport=0\n" +
            "+CVars=foliage.LODDistanceScale=0.5\n" +
            "+CVars=r.Streaming.PoolSize=200\n" +
            "+CVars=r.ShadowQuality=3\n" +
            "+CVars=r.MobileContentScaleFactor=0.75\n" +
            "+CVars=r.MobileHDR=1\n" +
            "+CVars=r.Mobile.SceneColorFormat=0.0\n" +
            "+CVars=r.UserHDRSetting=6\n" +
            "+CVars=r.ACESStyle=6\n" +
            "+CVars=r.UserMSAASetting=1\n" +
            "+CVars=r.DefaultFeature.AntiAliasing=3\n" +
            "+CVars=r.MaterialQualityLevel=1\n" +
            "+CVars=r.Shadow.MaxCSMResolution=2048\n" +
            "+CVars=r.Shadow.CSM.MaxMobileCascades=0\n" +
            "+CVars=r.Shadow.DistanceScale=0.1\n" +
            "+CVars=r.Mobile.DynamicObjectShadow=0\n" +
            "+CVars=r.DepthOfFieldQuality=2\n" +
            "+CVars=r.RefractionQuality=0\n" +
            "+CVars=r.StaticMeshLODDistanceScale=0.8\n" +
            "+CVars=foliage.MinLOD=0\n" +
            "+CVars=r.DetailMode=0\n" +
            "+CVars=r.MaxAnisotropy=1\n" +
            "+CVars=r.EmitterSpawnRateScale=0.5\n" +
            "+CVars=r.MobileNumDynamicPointLights=0\n" +
            "+CVars=r.MobileMSAA=4\n" +
            "+CVars=r.ParticleLODBias=2\n" +
            "+CVars=r.Android.DisableOpenGLES31Support=0\n" +
            "+CVars=r.Android.DisableOpenGLES31Support=1\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_AMD_program_binary_Z400\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_fragment_precision_high\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_texture_storage\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_shader_pixel_local_storage\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_ARM_shader_framebuffer_fetch\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_ARM_mali_program_binary\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_draw_buffers_indexed\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_texture_border_clamp\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_texture_cube_map_array\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_shader_multisample_interpolation\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_shader_io_blocks\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_tessellation_shader\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_primitive_bounding_box\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_geometry_shader\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_gpu_shader5\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_texture_buffer\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_copy_image\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_required_internalformat\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_mapbuffer\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_texture_rg\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_occlusion_query_boolean\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_blend_minmax\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_texture_type_2_10_10_10_REV\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_NV_fence\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_compressed_ETC1_RG88_texture\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_fbo_render_mipmap\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_fragment_precision_high\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_packed_depch_stencil\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_depch_texture_cube_map\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_vertex_type_10_10_10_2\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_QCOM_binning_control\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_QCOM_driver_control\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_QCOM_perfmon_global_mode\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_QCOM_extended_get\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_QCOM_extended_get2\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_sGRB\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_sGRB_write_control\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_texture_fIter_anisotropic\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_multisampled_rendor_to_texture\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_color_butter_half_float\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_debug_marker\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_ARM_rgba8\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_ARM_mali_shader_binary\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_read_format_bgra\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_compressed_paletted_texture\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_EGL_image\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_color_buffer_half_floa\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_texture_compression_s3tc\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_texture_compression_dxt1\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_shadow_samplers\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_EGL_image_external\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_EGL_sync\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_vertex_half_float\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_framebuffer_object\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_rgb8_rgba8\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_compressed_ETC1_RGB8_texture\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_AMD_compressed_ATC_texture\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_KHR_texture_compression_astc_ldr\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_KHR_texture_compression_astc_hdr\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_texture_compression_astc\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_texture_npot\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_texture_filter_anisotropic\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_texture_format_BGRA8888\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_texture_3D\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_color_buffer_float\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_color_buffer_half_float\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_QCOM_alpha_test\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_depth24\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_packed_depth_stencil\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_depth_texture\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_depth_texture_cube_map\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_sRGB\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_texture_float\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_texture_float_linear\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_texture_half_float\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_texture_half_float_linear\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_texture_type_2_10_10_10_REV\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_texture_sRGB_decode\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_element_index_uint\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_copy_image\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_geometry_shader\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_tessellation_shader\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_texture_stencil8\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_shader_io_blocks\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_shader_image_atomic\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_sample_variables\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_texture_border_clamp\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_multisampled_render_to_texture\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_shader_multisample_interpolation\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_texture_cube_map_array\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_draw_buffers_indexed\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_gpu_shader5\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_robustness\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_texture_buffer\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_shader_framebuffer_fetch\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_ARM_shader_framebuffer_fetch_depth_stencil\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_texture_storage_multisample_2d_array\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_sample_shading\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_get_program_binary\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_debug_label\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_KHR_blend_equation_advanced\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_KHR_blend_equation_advanced_coherent\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_QCOM_tiled_rendering\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_ANDROID_extension_pack_es31a\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_primitive_bounding_box\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_standard_derivatives\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_vertex_array_object\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_disjoint_timer_query\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_KHR_debug\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_YUV_target\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_sRGB_write_control\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_texture_norm16\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_discard_framebuffer\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OES_surfaceless_context\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OVR_multiview\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_OVR_multiview2\n" +
            "+CVars=r.OpenGL.StripExtensions=GL_EXT_texture_sR\n" +
            "+CVars=GL_OES_compressed_ETC1_RGB8_texture\n" +
            "+CVars=GL_AMD_compressed_ATC_texture\n" +
            "+CVars=GL_AMD_program_binary\n" +
            "+CVars=GL_EXT_texture_compression_s3tc\n" +
            "+CVars=GL_EXT_texture_compression_dxt1\n" +
            "+CVars=GL_AMD_texture_compression_s3tc\n" +
            "+CVars=GL_NV_depth_nonlinear\n" +
            "+CVars=GL_AMD_framebuffer_multisample\n" +
            "+CVars=GL_AMD_shader_framebuffer_fetch\n" +
            "+CVars=GL_AMD_shadow_samplers_cube\n" +
            "+CVars=GL_AMD_texture_array\n" +
            "+CVars=GL_EXT_shadow_samplers\n" +
            "\n" +
            "[FansCustom]\n" +
            "+CVars=0B572C0A1C0B280C1815100D002A1C0D0D10171E4449\n" +
            "+CVars=0B572C0A1C0B2A11181D160E2A0E100D1A114448\n" +
            "+CVars=0B572A11181D160E280C1815100D004449\n" +
            "+CVars=0B5734161B10151C3A16170D1C170D2A1A18151C3F181A0D160B44485749\n" +
            "+CVars=0B5734161B10151C313D2B44495749\n" +
            "+CVars=0B5734161B10151C572A1A1C171C3A1615160B3F160B14180D44495749\n" +
            "+CVars=0B572C0A1C0B313D2B2A1C0D0D10171E444A\n" +
            "+CVars=0B57383A3C2A2A0D00151C444A\n" +
            "+CVars=0B572C0A1C0B342A38382A1C0D0D10171E4449\n" +
            "+CVars=0B573D1C1F180C150D3F1C180D0C0B1C5738170D10381510180A10171E44495749\n" +
            "+CVars=0B5734161B10151C342A383844485749\n" +
            "+CVars=0B57342A38383A160C170D444D5749\n" +
            "+CVars=0B5734180D1C0B101815280C1815100D00351C0F1C154449\n" +
            "+CVars=0B572A11181D160E573418013A2A342B1C0A16150C0D101617444D\n" +
            "+CVars=0B572A11181D160E573A2A345734180134161B10151C3A180A1A181D1C0A4449\n" +
            "+CVars=0B572A11181D160E573D100A0D18171A1C2A1A18151C4449574C\n" +
            "+CVars=0B5734161B10151C573D00171814101A361B131C1A0D2A11181D160E4449\n" +
            "+CVars=0B573D1C090D11361F3F101C151D280C1815100D004449\n" +
            "+CVars=0B572B1C1F0B181A0D101617280C1815100D004449\n" +
            "+CVars=0B572A0D180D101A341C0A1135363D3D100A0D18171A1C2A1A18151C4448574A\n" +
            "+CVars=1F161510181E1C5735363D3D100A0D18171A1C2A1A18151C4449574F\n" +
            "+CVars=1F161510181E1C5734101735363D4449\n" +
            "+CVars=0B573D1C0D18101534161D1C4449\n" +
            "+CVars=0B573418013817100A160D0B1609004448\n" +
            "+CVars=0B572A0D0B1C181410171E57291616152A10031C444B4949\n" +
            "+CVars=0B573C14100D0D1C0B2A09180E172B180D1C2A1A18151C4449574C\n" +
            "+CVars=0B5729180B0D101A151C35363D3B10180A444B\n" +
            "+CVars=0B5734161B10151C370C143D00171814101A291610170D35101E110D0A4449\n" +
            "+CVars=0B57292C3B3E2F1C0B0A101617444C\n" +
            "+CVars=0B5734161B10151C573C180B15002329180A0A4448\n" +
            "+CVars=0B5734161B10151C2A101409151C2A11181D1C0B4449\n"

    /**
     * Compared with unLock_90_120, this string keeps only [FansSwitcher] and [FansCustom], with no
     * [ScalabilityGroups] and no [UserCustom DeviceProfile] block, so it sets no scalability keys
     * at all. Its switcher block matches the one in unLock_90_120 line for line except
     * r.PUBGMSAASupport, which is 4 here and 1 there. The [FansCustom] values are opaque hex
     * strings. Nothing in this object converts them, so any change means replacing a whole string
     * verbatim. The final "\n" + "\n" leaves a trailing blank line that no other member has.
     */
    val unLock_High_hd = "[FansSwitcher]\n" +
            "+CVars=r.PUBGMaxSupportQualityLevel=2\n" +
            "+CVars=r.PUBGDeviceFPSLow=6\n" +
            "+CVars=r.PUBGDeviceFPSMid=6\n" +
            "+CVars=r.PUBGDeviceFPSHigh=6\n" +
            "+CVars=r.PUBGDeviceFPSHDR=6\n" +
            "+CVars=r.PUBGMSAASupport=4\n" +
            "+CVars=r.PUBGLDR=1\n" +
            "\n" +
            "[FansCustom]\n" +
            "+CVars=0B572C0A1C0B280C1815100D002A1C0D0D10171E444A\n" +
            "+CVars=0B572C0A1C0B2A11181D160E2A0E100D1A114448\n" +
            "+CVars=0B572A11181D160E280C1815100D004448\n" +
            "+CVars=0B5734161B10151C3A16170D1C170D2A1A18151C3F181A0D160B4448\n" +
            "+CVars=0B572C0A1C0B2D1C1814280C1815100D003C171118171A1C2A1C0D0D10171E4448\n" +
            "+CVars=0B5734161B10151C313D2B44495749\n" +
            "+CVars=0B5734161B10151C572A1A1C171C3A1615160B3F160B14180D44495749\n" +
            "+CVars=0B572C0A1C0B313D2B2A1C0D0D10171E444F\n" +
            "+CVars=0B57383A3C2A2A0D00151C444F\n" +
            "+CVars=0B572C0A1C0B342A38382A1C0D0D10171E4448\n" +
            "+CVars=0B573D1C1F180C150D3F1C180D0C0B1C5738170D10381510180A10171E444A5749\n" +
            "+CVars=0B5734161B10151C342A3838444D5749\n" +
            "+CVars=0B57342A38383A160C170D444D5749\n" +
            "+CVars=0B5734180D1C0B101815280C1815100D00351C0F1C154448\n" +
            "+CVars=0B572A11181D160E573418013A2A342B1C0A16150C0D1016174448494B4D\n" +
            "+CVars=0B572A11181D160E573A2A345734180134161B10151C3A180A1A181D1C0A444B\n" +
            "+CVars=0B572A11181D160E573D100A0D18171A1C2A1A18151C4449574C\n" +
            "+CVars=0B5734161B10151C573D00171814101A361B131C1A0D2A11181D160E4448\n" +
            "+CVars=0B573D1C090D11361F3F101C151D280C1815100D004449\n" +
            "+CVars=0B572B1C1F0B181A0D101617280C1815100D004449\n" +
            "+CVars=0B572A0D180D101A341C0A1135363D3D100A0D18171A1C2A1A18151C44495741\n" +
            "+CVars=1F161510181E1C5735363D3D100A0D18171A1C2A1A18151C44485749\n" +
            "+CVars=1F161510181E1C5734101735363D4449\n" +
            "+CVars=0B573D1C0D18101534161D1C444B\n" +
            "+CVars=0B573418013817100A160D0B160900444D\n" +
            "+CVars=0B572A0D0B1C181410171E57291616152A10031C444A4949\n" +
            "+CVars=0B573C14100D0D1C0B2A09180E172B180D1C2A1A18151C44485749\n" +
            "+CVars=0B5729180B0D101A151C35363D3B10180A4449\n" +
            "+CVars=0B57292C3B3E2F1C0B0A101617444C\n" +
            "+CVars=0B5734161B10151C2A101409151C2A11181D1C0B4449\n" +
            "\n"

    /**
     * The repair string holds a single [FansSwitcher] section of six lines. These are the first
     * six lines of the switcher block in unLock_90_120 with identical values:
     * MaxSupportQualityLevel 2, all four DeviceFPS keys 6 and MSAASupport 1. It omits r.PUBGLDR
     * and every other section. By contrast, unLock_90_120 goes on to set FrameRateLimit=55 with
     * FrameRateCap=1 and a long run of "+CVars=r.OpenGL.StripExtensions=" entries, where each "+"
     * appends one more entry instead of replacing the last. None of those entries appear here.
     */
    val repair = "[FansSwitcher]\n" +
            "+CVars=r.PUBGMaxSupportQualityLevel=2\n" +
            "+CVars=r.PUBGDeviceFPSLow=6\n" +
            "+CVars=r.PUBGDeviceFPSMid=6\n" +
            "+CVars=r.PUBGDeviceFPSHigh=6\n" +
            "+CVars=r.PUBGDeviceFPSHDR=6\n" +
            "+CVars=r.PUBGMSAASupport=1\n"
    // END Advanced
}
