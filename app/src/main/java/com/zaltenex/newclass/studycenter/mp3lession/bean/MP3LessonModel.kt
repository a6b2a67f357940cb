package com.zaltenex.newclass.studycenter.mp3lession.bean

import com.edu24.data.server.response.StudyCenterMP3LastStudyRes
import com.edu24.data.server.response.StudyCenterMP3LessonRes

/**
 * What the audio lesson screen loads at once: the course's audio lessons and, where the server
 * has one, the lesson the user studied last (null when that request failed).
 */
class MP3LessonModel(val lesson: StudyCenterMP3LessonRes?, val lastStudy: StudyCenterMP3LastStudyRes?)
