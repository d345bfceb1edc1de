package com.selmetra.imagemodifyhelper

import com.lanrotro.basicmodule.base.app.BaseApplication

/** The application: everything it does is in BaseApplication. */
class App : BaseApplication()
