package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * Response of `account/account_menu`, down to the signed-in account's header.
 */
@Serializable
internal data class AccountMenuResponseImpl(val actions: List<ActionImpl> = emptyList()) {
    @Serializable
    data class ActionImpl(val openPopupAction: PopupActionImpl?)

    @Serializable
    data class PopupActionImpl(val popup: PopupImpl)

    @Serializable
    data class PopupImpl(val multiPageMenuRenderer: MenuImpl)

    @Serializable
    data class MenuImpl(val header: HeaderImpl?)

    @Serializable
    data class HeaderImpl(val activeAccountHeaderRenderer: ActiveAccountHeaderRendererImpl?)
}
