package app

/** NONE: nothing stored; TOKEN: a stored session token (password, web or social sign-in alike). */
enum class SignInMethod { NONE, TOKEN }
