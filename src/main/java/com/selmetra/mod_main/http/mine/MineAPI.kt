/*
 * Holds the relative endpoint paths that MineService posts to. Each is a query string whose s
 * parameter selects the server action. Because every path starts with a slash, Retrofit resolves
 * it from the host root and drops any path in the base URL.
 */
package com.selmetra.mod_main.http.mine

object MineAPI {
    const val UPDATE_INDEX = "/?s=V1.Update.Index"
    const val MAIN_NOTIFY = "/?s=V1.Notice.Index"
    const val AD_INDEX = "/?s=V1.Ad.Index"
    const val CANCEL_ACCOUNT = "/?s=V1.User.Cancel"
    const val EXPORT_USER_INFO = "/?s=V1.User.Export"
    const val QQ_INDEX = "/?s=V1.Qq.Index"
    const val SG_CODE_LIST = "/?s=V1.Sg.CodeList"
    const val SG_EXAMPLE_LIST = "/?s=V1.Sg.ExampleList"
    const val CPU_XIAO_LONG = "/?s=V1.Cpu.XiaoLong"
    const val CPU_QI_LIN = "/?s=V1.Cpu.QiLin"
    const val CPU_LIAN_FA_KE = "/?s=V1.Cpu.LianFaKe"
    const val GAME_VERSION = "/?s=V1.Game.Version"
    const val EXCLUSIVE_LIST = "/?s=V1.Exclusive.List"
}
