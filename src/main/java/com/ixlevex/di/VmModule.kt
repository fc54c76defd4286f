package com.ixlevex.di

import org.koin.dsl.module

/** Every ViewModel the screens get through Koin. */
val vmModule = module {
}
