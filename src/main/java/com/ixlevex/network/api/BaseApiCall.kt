package com.ixlevex.network.api

/**
 * Root of the app's Retrofit callbacks.
 */
abstract class BaseApiCall<T>
