package com.dorrito.common.user.activity

import com.dorrito.common.base.ScrollLoginActivity

/** The login screen under the route /common/login. */
class LoginActivity : ScrollLoginActivity()
