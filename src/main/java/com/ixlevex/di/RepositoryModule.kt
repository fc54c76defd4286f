/*
 * Registers a Koin module that builds one shared Room database and exposes its chat DAO as another
 * singleton taken from that database.
 */
package com.ixlevex.di

import androidx.room.Room
import com.ixlevex.repository.local.MyDatabase
import org.koin.dsl.module

val repositoryModule = module {
    single {
        Room.databaseBuilder(
            get(),
            MyDatabase::class.java,
            "takeme.v2.db"
        )
            .allowMainThreadQueries()
            .build()
    }
    single { get<MyDatabase>().getChatDao() }
}
