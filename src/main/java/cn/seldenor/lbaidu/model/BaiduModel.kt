/*
 * A repository tied to the Application that adds nothing to BaseRepository.
 */
package cn.seldenor.lbaidu.model

import android.app.Application

import app.config.BaseRepository

class BaiduModel(application: Application) : BaseRepository(application)
