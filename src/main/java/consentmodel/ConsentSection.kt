package consentmodel

import com.calnovo.app.consent.domain.model.ConsentCategory
import com.calnovo.app.consent.domain.model.ConsentTechnology

/**
 * One consent category as the user sees it: necessary sections stay on, state is the choice.
 */
data class ConsentSection(
    val category: ConsentCategory,
    val isNecessary: Boolean,
    val isUnskippable: Boolean,
    val technologies: List<ConsentTechnology>,
    val state: Boolean,
)
