package com.lanrotro.basicmodule.update

/**
 * The backend's update record: type 1 optional, 2 forced.
 */
class UpdateAppBean {
    var type: Int = 0
    var url: String = ""
    var remark: String = ""
}
