package com.caldelix.caeditors.Bean

/** The server's answer to every call; data is absent when the server has nothing to send. */
data class BaseBean<T>(var code: Int, var msg: String?, var data: T?)
