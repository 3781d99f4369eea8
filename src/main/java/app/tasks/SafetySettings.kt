package app.tasks

import com.google.ai.client.generativeai.type.BlockThreshold
import com.google.ai.client.generativeai.type.HarmCategory
import com.google.ai.client.generativeai.type.SafetySetting

/** The safety setting the app sends for a harm category: only content of high risk is blocked. */
fun safetySetting(category: HarmCategory): SafetySetting = SafetySetting(category, BlockThreshold.ONLY_HIGH)
